/*
 * Shows a two-button dialog from a custom layout inside CommonDialog with its bottom bar hidden;
 * each button runs the caller's listener first and then dismisses the dialog.
 */
package com.vallenix.ui.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.video.downloader.R

fun showNetworkSuggestionDialog(
    activity: FragmentActivity,
    onCancelListener: View.OnClickListener,
    onConfirmListener: View.OnClickListener,
) {
    // Declared before the click handlers so they can capture it; it is assigned only after the
    // builder has created and shown the dialog, which is what makes the later non-null assertions
    // hold on any click.
    var dialog: BaseDialogFragment? = null
    val innerView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.av, null)
    innerView.findViewById<TextView>(R.id.cancel).setOnClickListener {
        onCancelListener.onClick(it)
        dialog!!.dismiss()
    }

    // Puts initial focus on the confirm button rather than cancel.
    innerView.findViewById<TextView>(R.id.confirm).requestFocus()

    innerView.findViewById<TextView>(R.id.confirm).apply {
        setOnClickListener {
            onConfirmListener.onClick(it)
            dialog!!.dismiss()
        }
    }

    dialog = CommonDialog.Builder(activity.applicationContext)
        .setCustomView(innerView)
        .hideBottomBar()
        .create()
        .apply { showDialog(activity) }
}

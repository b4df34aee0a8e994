/*
 * Shows a two-button removal confirmation from a custom layout inside CommonDialog without its
 * bottom bar; cancel and confirm each call their own caller listener and then dismiss the dialog.
 */
package com.vallenix.ui.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.video.downloader.R

fun showRemoveConfirmDialog(
    activity: FragmentActivity,
    onCancelListener: View.OnClickListener,
    onConfirmListener: View.OnClickListener,
) {
    // Captured by both handlers; it is assigned after the dialog is created and shown, before any
    // click can happen.
    var dialog: BaseDialogFragment? = null
    val innerView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.b0, null)
    innerView.findViewById<TextView>(R.id.cancel).setOnClickListener {
        onCancelListener.onClick(it)
        dialog!!.dismiss()
    }

    // Starts with focus on confirm.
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

/*
 * Shows a confirm dialog whose title, message and confirm-button label come from the caller. The
 * confirm view (id encrypted) runs the caller's listener and then dismisses, while cancel only
 * dismisses without notifying the caller.
 */
package com.vallenix.ui.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.video.downloader.R

fun showPincodeMultipleConfirmDialog(
    activity: FragmentActivity,
    title: String,
    message: String,
    yesText: String,
    onRightClickListener: View.OnClickListener
) {
    // Captured by both click handlers and set once the builder has created and shown the dialog.
    var dialog: BaseDialogFragment? = null
    val innerView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.az, null)
    val encrypted = innerView.findViewById<TextView>(R.id.encrypted)
    // Gives initial focus to the confirm view, not to cancel.
    encrypted.requestFocus()
    val msgTv = innerView.findViewById<TextView>(R.id.msg)
    msgTv.text = message

    val titleTv = innerView.findViewById<TextView>(R.id.title)
    titleTv.text = title

    encrypted.apply {
        text = yesText
        setOnClickListener {
            onRightClickListener.onClick(it)
            dialog!!.dismiss()
        }
    }

    val cancel = innerView.findViewById<TextView>(R.id.cancel)
    // Cancel has no caller callback, so the caller only learns of confirmation.
    cancel.setOnClickListener { dialog!!.dismiss() }
    dialog = CommonDialog.Builder(activity.applicationContext).setCustomView(innerView).hideBottomBar()
        .create()
        .apply { showDialog(activity) }
}

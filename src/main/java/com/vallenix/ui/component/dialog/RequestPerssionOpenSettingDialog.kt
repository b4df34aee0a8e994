/*
 * Shows a single-button dialog whose go-to-settings button runs the caller's listener and then
 * dismisses the dialog.
 */
package com.vallenix.ui.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.video.downloader.R

fun showRequestPermissionOpenSettingDialog(
    activity: FragmentActivity,
    onGoSettingListener: View.OnClickListener
) {
    // Captured by the click handler and assigned only after the builder has created and shown the
    // dialog.
    var dialog: BaseDialogFragment? = null
    val innerView =
        LayoutInflater.from(activity.applicationContext).inflate(R.layout.ax, null)
    innerView.findViewById<TextView>(R.id.btn_go_setting).setOnClickListener {
        // The caller's listener runs before the dismiss, while the dialog is still showing.
        onGoSettingListener.onClick(it)
        dialog!!.dismiss()
    }

    dialog = CommonDialog.Builder(activity.applicationContext)
        .setCustomView(innerView)
        .hideBottomBar()
        .create()
        .apply { showDialog(activity) }
}

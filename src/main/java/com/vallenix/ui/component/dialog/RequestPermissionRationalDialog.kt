/*
 * Shows a single-button permission rationale dialog; the permit button runs the caller's listener
 * and then dismisses it.
 */
package com.vallenix.ui.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.video.downloader.R

fun showRequestPermissionRationalDialog(
    activity: FragmentActivity,
    onPermitListener: View.OnClickListener
) {
    // Assigned once the builder has created and shown the dialog, so the click handler's non-null
    // assertion holds.
    var dialog: BaseDialogFragment? = null
    val innerView =
        LayoutInflater.from(activity.applicationContext).inflate(R.layout.ay, null)
    // The permit button is the only control given a handler here.
    innerView.findViewById<TextView>(R.id.btn_permit).setOnClickListener {
        onPermitListener.onClick(it)
        dialog!!.dismiss()
    }

    dialog = CommonDialog.Builder(activity.applicationContext)
        .setCustomView(innerView)
        .hideBottomBar()
        .create()
        .apply { showDialog(activity) }

}

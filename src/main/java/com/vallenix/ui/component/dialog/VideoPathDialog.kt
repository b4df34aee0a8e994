/*
 * Shows a dialog with a directory path and two buttons, copy and confirm. Both buttons close it,
 * and copy first passes the click on to the caller's listener.
 */
package com.vallenix.ui.component.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.video.downloader.R

fun showCopyPathDialog(
        activity: FragmentActivity, directoryPath: String,
        onCopyClickListener: View.OnClickListener
) {
    // Declared before the view so the click lambdas can capture it. It is assigned below before
    // the dialog is shown, so the !! in the listeners holds by the time a button can be pressed.
    var dialog: CommonDialog? = null
    val view =
            LayoutInflater.from(activity.applicationContext)
                    .inflate(R.layout.b1, null)
    view.findViewById<TextView>(R.id.copy).requestFocus()
    view.findViewById<TextView>(R.id.msg).run {
        text = directoryPath
    }
    view.findViewById<TextView>(R.id.copy).setOnClickListener {
        onCopyClickListener.onClick(it)
        dialog!!.dismiss()
    }
    view.findViewById<TextView>(R.id.confirm).setOnClickListener {
        dialog!!.dismiss()
    }
    dialog =
            CommonDialog.Builder(activity.applicationContext)
                    .setCustomView(view)
                    .hideBottomBar()
                    .create()
    dialog.showDialog(activity)
}

/*
 * Shows a rename dialog with an edit field prefilled with the current name and the soft keyboard
 * requested. Confirm hides the keyboard, passes the EditText itself to the caller so it can read
 * the new name, then dismisses; cancel hides the keyboard and dismisses without calling back.
 */
package com.vallenix.ui.component.dialog

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.util.AppUtil
import com.vallenix.video.downloader.R

/**
 * 重命名视频
 */
fun showRenameVideoDialog(
    activity: FragmentActivity,
    appUtil: AppUtil,
    currentName: String,
    onClickListener: View.OnClickListener
) {
    var dialog: BaseDialogFragment? = null
    val innerView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.b2, null)
    val text = innerView.findViewById<EditText>(R.id.et_name)
    text.setText(currentName)
    // Places the caret after the last character, e.g. a name of length 4 puts it at index 4, so
    // typing appends.
    text.setSelection(text.text.length)
    text.imeOptions = EditorInfo.IME_ACTION_DONE
    // Plain text without the multiline flag, with the first letter of each sentence capitalised by
    // the keyboard.
    text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    appUtil.showSoftInput(text)

    innerView.findViewById<TextView>(R.id.cancel).setOnClickListener {
        appUtil.hideSoftInput(text)
        dialog!!.dismiss()
    }

    innerView.findViewById<TextView>(R.id.confirm).setOnClickListener {
        appUtil.hideSoftInput(text)
        // The listener receives the EditText rather than the clicked button, so it must read the
        // text from that view.
        onClickListener.onClick(text)
        dialog!!.dismiss()
    }

    dialog = CommonDialog.Builder(activity.applicationContext)
        .setCustomView(innerView)
        .hideBottomBar()
        .create()
        .apply { showDialog(activity) }
}

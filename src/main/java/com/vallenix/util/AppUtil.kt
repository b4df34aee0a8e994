/*
 * Keyboard and clipboard helpers built on Android system services. The keyboard methods look up
 * the InputMethodManager from the field's context on each call, and hideKeyboard both hides the
 * keyboard and drops focus.
 */
package com.vallenix.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class AppUtil {

    fun showSoftInput(editText: EditText) {
        // The keyboard only opens for the focused view, so the field takes focus first.
        editText.requestFocus()
        inputMethodManager(editText.context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(editText: EditText) {
        inputMethodManager(editText.context).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Hides the keyboard and takes the focus off the field.
     */
    fun hideKeyboard(editText: EditText) {
        hideSoftInput(editText)
        editText.clearFocus()
    }

    fun copyToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

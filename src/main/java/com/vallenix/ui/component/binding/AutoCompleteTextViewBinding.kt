/*
 * Exposes a data binding attribute that pushes a suggestion list into the SuggestionAdapter
 * already attached to an AutoCompleteTextView.
 */
package com.vallenix.ui.component.binding

import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import com.vallenix.data.local.model.Suggestion
import com.vallenix.ui.component.adapter.SuggestionAdapter

/**
 * AutoCompleteTextView binding adapter.
 */
object AutoCompleteTextViewBinding {

    @JvmStatic
    @BindingAdapter("autoCompleteSuggestions")
    fun AutoCompleteTextView.setSuggestions(items: List<Suggestion>?) {
        // A null list leaves the current suggestions as they are, and a null adapter makes the
        // call a no-op.
        items?.let { (adapter as SuggestionAdapter?)?.setSuggestions(it) }
    }
}

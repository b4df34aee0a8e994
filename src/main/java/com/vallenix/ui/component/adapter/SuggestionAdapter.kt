/*
 * Feeds a list of Suggestion items to a list widget through ArrayAdapter, binding each row with
 * data binding. A tapped suggestion's content goes to the view model's load. The adapter keeps its
 * own list and overrides getCount and getItem, so the ArrayAdapter's own storage, created empty
 * here, is not used for rows.
 */
package com.vallenix.ui.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.vallenix.data.local.model.Suggestion
import com.vallenix.databinding.ItemSuggestionBinding
import com.vallenix.ui.main.home.BrowserViewModel

class SuggestionAdapter(
    context: Context,
    private var suggestions: List<Suggestion>,
    private val viewModel: BrowserViewModel?
) : ArrayAdapter<Suggestion>(context, 0) {

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): Suggestion = suggestions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView already carries its binding, so getBinding reuses it; a row is
        // inflated only when none is given.
        val binding: ItemSuggestionBinding = if (convertView == null) {
            ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            DataBindingUtil.getBinding(convertView)!!
        }

        binding.suggestion = suggestions[position]
        binding.listener = object : SuggestionListener {
            override fun onSuggestionSelected(suggestion: Suggestion) {
                // With a null viewModel, selecting a suggestion does nothing.
                viewModel?.load(suggestion.content)
            }
        }
        binding.executePendingBindings()

        return binding.root
    }

    /**
     * Swaps the list reference, then asks the widget to redraw its rows from it.
     */
    fun setSuggestions(suggestions: List<Suggestion>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    interface SuggestionListener {
        fun onSuggestionSelected(suggestion: Suggestion)
    }
}

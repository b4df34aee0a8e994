/*
 * Shows a list of WebsiteHistory entries in a RecyclerView through data binding and forwards row
 * actions to an optional BrowserViewModel. onCreateViewHolder inflates the row binding,
 * onBindViewHolder hands it the entry and a listener, and updateHistories swaps in a new list and
 * redraws every row. When the view model is null, rows still display but their clicks do nothing.
 */
package com.vallenix.ui.component.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.data.local.room.entity.WebsiteHistory
import com.vallenix.databinding.BrowserRecyclerItemWebsiteHistoryBinding
import com.vallenix.ui.main.home.BrowserViewModel
import com.vallenix.video.downloader.R

class WebsiteHistoryAdapter(
    private var websiteHistories: List<WebsiteHistory>,
    private val viewModel: BrowserViewModel?
) : RecyclerView.Adapter<WebsiteHistoryAdapter.WebsiteHistoryViewHolder>() {
    override fun onBindViewHolder(holder: WebsiteHistoryViewHolder, position: Int) {
        // A new anonymous listener is built on each bind and given to the binding, so the row
        // layout can call it for whichever entry the holder currently shows.
        holder.bind(websiteHistories[position], object : HistoryListener {
            override fun onHistoryClick(view: View, websiteHistory: WebsiteHistory) {
                viewModel?.openHistoryMenu(view, websiteHistory)
            }

            override fun onHistoryLoad(websiteHistory: WebsiteHistory) {
                // The history menu is hidden before the URL is loaded, so the page opens without
                // the menu over it.
                viewModel?.historyMenuVisible?.set(false)
                viewModel?.loadUrl(websiteHistory.url)
            }
        })
        // The divider is hidden below the last item only
        if (position != websiteHistories.size - 1) {
            holder.binding.itemView.visibility = View.VISIBLE
        } else {
            holder.binding.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WebsiteHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BrowserRecyclerItemWebsiteHistoryBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.browser_recycler_item_website_history, parent, false
            )
        return WebsiteHistoryViewHolder(binding)
    }

    /**
     * The list reference is kept, not copied. notifyDataSetChanged rebinds all rows, which also
     * moves the hidden divider to the new last row.
     */
    fun updateHistories(data: List<WebsiteHistory>) {
        this.websiteHistories = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = websiteHistories.size

    class WebsiteHistoryViewHolder(val binding: BrowserRecyclerItemWebsiteHistoryBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {

        fun bind(obj: WebsiteHistory, listener: HistoryListener) {
            binding.history = obj
            binding.listener = listener
            // The values are applied now rather than on the next frame, so a recycled row does not
            // briefly show its previous entry.
            binding.executePendingBindings()
        }

    }

    interface HistoryListener {
        fun onHistoryClick(view: View, websiteHistory: WebsiteHistory)
        fun onHistoryLoad(websiteHistory: WebsiteHistory)
    }
}

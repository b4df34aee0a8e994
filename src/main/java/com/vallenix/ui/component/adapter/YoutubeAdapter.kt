/*
 * Shows a list of PageInfo rows, each with an icon loaded by Glide. Tapping a row passes its link
 * to BrowserViewModel.loadUrl. The whole list is swapped through setVideos, which redraws every
 * row.
 */
package com.vallenix.ui.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.databinding.ItemYoutubeBinding
import com.vallenix.ui.main.home.BrowserViewModel
import com.vallenix.video.downloader.R

/**
 * Sites suggested in place of an unsupported one; a tap opens the site.
 */
class YoutubeAdapter(
    private var pages: ArrayList<PageInfo>,
    private val viewModel: BrowserViewModel?
) : RecyclerView.Adapter<YoutubeAdapter.PageViewHolder>() {

    /**
     * Rows are inflated without attaching to parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding: ItemYoutubeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_youtube, parent, false
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        holder.binding.pageInfo = page
        // A new listener is set on every bind. With no view model the tap does nothing, and a null
        // page is ignored.
        holder.binding.listener = object : TopPagesListener {
            override fun onPageClicked(pageInfo: PageInfo?) {
                pageInfo?.let { viewModel?.loadUrl(it.link) }
            }
        }
        // The default favicon shows until the row's icon has loaded.
        Glide.with(holder.binding.icon).load(page.icon)
            .placeholder(R.drawable.ic_default_favicon)
            .into(holder.binding.icon)
        // Bindings are applied now rather than on the next frame, so a recycled row never shows
        // the previous page's data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = pages.size

    fun setVideos(data: List<PageInfo>) {
        // The incoming list is copied, so later changes to data do not reach the adapter. No diff
        // is computed, so every row is redrawn.
        pages = ArrayList(data)
        notifyDataSetChanged()
    }

    class PageViewHolder(val binding: ItemYoutubeBinding) : RecyclerView.ViewHolder(binding.root)

    interface TopPagesListener {
        fun onPageClicked(pageInfo: PageInfo?)
    }
}

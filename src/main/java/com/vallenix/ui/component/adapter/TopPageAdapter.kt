/*
 * Shows a list of PageInfo through data binding, one inflated item_top_page per row. Each bind
 * gives the row its page and a listener that sends taps to BrowserViewModel.loadUrl with the
 * page's link. The favicon is loaded by Glide outside the binding, showing a default drawable
 * while it loads. setPages replaces the whole list and redraws every row.
 */
package com.vallenix.ui.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.databinding.ItemTopPageBinding
import com.vallenix.ui.main.home.BrowserViewModel
import com.vallenix.video.downloader.R

/**
 * The home page's grid of top sites; a tap opens the site.
 */
class TopPageAdapter(
    private var pages: ArrayList<PageInfo>,
    private val viewModel: BrowserViewModel?
) : RecyclerView.Adapter<TopPageAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding: ItemTopPageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_top_page, parent, false
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        holder.binding.pageInfo = page
        // A new listener is made on every bind. A null viewModel or a null pageInfo makes the tap
        // do nothing.
        holder.binding.listener = object : TopPagesListener {
            override fun onPageClicked(pageInfo: PageInfo?) {
                pageInfo?.let { viewModel?.loadUrl(it.link) }
            }
        }
        Glide.with(holder.binding.icon).load(page.icon)
            .placeholder(R.drawable.ic_default_favicon)
            .into(holder.binding.icon)
        // Runs the binding now, so a recycled row shows its new page in this frame and not one
        // frame late.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = pages.size

    fun setPages(data: List<PageInfo>) {
        // Copies the list, so later changes to the caller's list don't alter what the adapter
        // shows until setPages is called again.
        pages = ArrayList(data)
        notifyDataSetChanged()
    }

    class PageViewHolder(val binding: ItemTopPageBinding) : RecyclerView.ViewHolder(binding.root)

    interface TopPagesListener {
        fun onPageClicked(pageInfo: PageInfo?)
    }
}

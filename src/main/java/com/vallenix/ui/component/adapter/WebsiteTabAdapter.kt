/*
 * Shows browser tabs in a RecyclerView, marks the tapped tab through its selected flag, and
 * reports taps, remove-button clicks and long presses to one OnItemClickListener by position. A
 * tap on an unselected tab clears every flag, sets its own, redraws the list and then notifies the
 * listener. setOnItemClickListener must be called before any row is touched, because the listener
 * field is lateinit. The adapter writes to the Website objects it is given: it changes selected on
 * taps and overwrites title for tabs with an empty URL.
 */
package com.vallenix.ui.component.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.data.local.model.Website
import com.vallenix.databinding.TabsRecyclerItemWebsiteTabBinding
import com.vallenix.video.downloader.R

/**
 * RecyclerView adapter for website tabs ui.
 */
class WebsiteTabAdapter(private var tabs: ArrayList<Website>) :
    RecyclerView.Adapter<WebsiteTabAdapter.TabsViewHolder>() {
    /**
     * Reading this before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    /**
     * Only the model flags change here. Nothing is redrawn, so the caller must refresh the list
     * afterwards.
     */
    fun clearSelection() {
        for (tab in tabs) {
            tab.selected = false
        }
    }

    /**
     * Gives the index of the first selected tab, or -1 if none is selected or the list is empty.
     * For example, flags [false, true, true] give 1.
     */
    val selectedPosition: Int
        get() {
            for (i in tabs.indices) {
                if (tabs[i].selected == true) {
                    return i
                }
            }
            return -1
        }

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: TabsViewHolder, position: Int) {
        val tab: Website = tabs[position]
        holder.bind(tab)


        holder.itemView.setOnClickListener {
            // Tapping the tab that is already selected does nothing, and the listener is not
            // called.
            if (tab.selected == true) return@setOnClickListener
            clearSelection()
            tab.selected = true
            // Every row is redrawn so that the tab selected before loses its selected look.
            notifyDataSetChanged()
            onItemClickListener.onItemClick(position)
        }

        val remove = holder.itemView.findViewById<ImageView>(R.id.tab_remove)
        remove.setOnClickListener {
            onItemClickListener.onItemRemove(position)
        }

        // Returning true consumes the long press, so the normal click handler does not also run.
        holder.itemView.setOnLongClickListener {
            onItemClickListener.onItemLongClick(position, it.context)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            TabsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: TabsRecyclerItemWebsiteTabBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.tabs_recycler_item_website_tab, parent, false
        )
        return TabsViewHolder(binding)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The caller's list is used directly, so later changes the caller makes to it show up only
     * after the next notify.
     */
    fun setTabs(data: ArrayList<Website>) {
        tabs = data
        notifyDataSetChanged()
    }

    class TabsViewHolder(val binding: TabsRecyclerItemWebsiteTabBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(tab: Website) {
            // TextUtils.isEmpty is true for both a null and an empty URL. In that case the title
            // stored on the model is replaced with the empty-tab string.
            if (TextUtils.isEmpty(tab.url)) {
                tab.title = binding.root.context.resources.getString(R.string.empty_tab_title)
                binding.tabIcon.setImageBitmap(
                    BitmapFactory.decodeResource(
                        binding.root.resources,
                        R.drawable.ic_empty_tab
                    )
                )
            } else {
                // If the tab has no stored favicon, the bundled default icon is decoded and shown.
                val favicon = if (tab.favicon != null) {
                    tab.favicon
                } else {
                    BitmapFactory.decodeResource(
                        binding.root.resources,
                        R.drawable.ic_default_favicon
                    )
                }
                binding.tabIcon.setImageBitmap(favicon)
            }
            // The website is bound after the title may have been changed, so the row shows the
            // updated title.
            binding.website = tab
            binding.executePendingBindings()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemRemove(position: Int)
        fun onItemLongClick(position: Int, context: Context)
    }
}

/*
 * Shows WebsiteBookMark items in a RecyclerView through data binding and passes taps to a
 * listener. setBookmarks replaces the whole list and redraws every row. onBindViewHolder binds a
 * row and attaches click and long-click handlers, which look the bookmark up again by position in
 * the current list. The view holder picks each row's icon: one bundled drawable plus a
 * string-resource title when the URL is empty, another drawable when there is no file path, and
 * otherwise a bitmap decoded from that path.
 */
package com.vallenix.ui.component.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.databinding.BookmarkRecyclerItemWebsiteBookmarkBinding
import com.vallenix.video.downloader.R

class BookmarkAdapter(private var bookmarks: List<WebsiteBookMark>) :
    RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder>() {

    /**
     * Reading this before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException, so a listener must be set before any row is tapped.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setBookmarks(data: List<WebsiteBookMark>) {
        bookmarks = data
        // This rebinds every visible row, which also attaches new handlers that index into the new
        // list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bookmarks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding: BookmarkRecyclerItemWebsiteBookmarkBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.bookmark_recycler_item_website_bookmark, parent, false
        )
        return BookmarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        holder.bind(bookmarks[position])
        // The handlers capture the position from bind time and read bookmarks at that index when
        // the tap happens, so they see whichever list setBookmarks installed last.
        holder.itemView.setOnClickListener { view: View -> handleItemClick(position, view) }
        holder.itemView.setOnLongClickListener { view: View ->
            handleItemLongClick(position, view)
        }
    }

    private fun handleItemClick(position: Int, view: View) {
        onItemClickListener.onItemClick(position, bookmarks[position])
    }

    private fun handleItemLongClick(position: Int, view: View): Boolean {
        onItemClickListener.onItemLongClick(position, view.context, bookmarks[position])
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }

    class BookmarkViewHolder(private val binding: BookmarkRecyclerItemWebsiteBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bookmark: WebsiteBookMark) {
            var bitmap: Bitmap
            try {
                if (TextUtils.isEmpty(bookmark.url)) {
                    bitmap = BitmapFactory.decodeResource(
                        binding.root.resources,
                        R.drawable.ea
                    )
                    // The title is written into the bookmark object itself, so the same entity in
                    // the adapter's list, and in any list the caller shares with it, changes too.
                    bookmark.title =
                        binding.root.resources.getString(R.string.ch)
                } else if (TextUtils.isEmpty(bookmark.filepath)) {
                    bitmap = BitmapFactory.decodeResource(
                        binding.root.resources,
                        R.drawable.eb
                    )
                } else {
                    // decodeFile returns null for an unreadable file rather than throwing, so that
                    // case does not reach the catch block.
                    bitmap = BitmapFactory.decodeFile(bookmark.filepath)
                }
            } catch (e: Exception) {
                // Any exception while choosing or decoding the icon falls back to the same
                // drawable used for an empty URL.
                bitmap = BitmapFactory.decodeResource(
                    binding.root.resources,
                    R.drawable.ea
                )
            }
            binding.iconImage.setImageBitmap(bitmap)
            binding.setBookmark(bookmark)
            // This applies the bindings now instead of on the next frame, so a recycled row does
            // not briefly show the previous bookmark's fields.
            binding.executePendingBindings()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bookmark: WebsiteBookMark)
        /**
         * onItemLongClick also receives the context of the long-pressed view.
         */
        fun onItemLongClick(position: Int, context: Context, bookmark: WebsiteBookMark)
    }
}

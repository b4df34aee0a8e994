package com.vallenix.ui.component.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.data.local.model.LocalVideo
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.data.local.room.entity.WebsiteHistory
import com.vallenix.ui.component.adapter.BookmarkAdapter
import com.vallenix.ui.component.adapter.PinCodeSelectVideoAdapter
import com.vallenix.ui.component.adapter.PinCodeVideoAdapter
import com.vallenix.ui.component.adapter.ProgressAdapter
import com.vallenix.ui.component.adapter.TopPageAdapter
import com.vallenix.ui.component.adapter.VideoAdapter
import com.vallenix.ui.component.adapter.WebsiteHistoryAdapter

/**
 * RecyclerView binding adapter.
 */
object RecyclerViewBinding {

    /**
     * Each setter here expects the RecyclerView's adapter to be the matching type or not yet set.
     * An unset adapter makes the call a no-op, and any other adapter type throws
     * ClassCastException.
     */
    @JvmStatic
    @BindingAdapter("videos")
    fun RecyclerView.setVideos(items: List<LocalVideo>) {
        (adapter as VideoAdapter?)?.setVideos(items)
    }

    /**
     * Items bound before the TopPageAdapter is attached are dropped, not queued.
     */
    @JvmStatic
    @BindingAdapter("topPages")
    fun RecyclerView.setTopPages(items: List<PageInfo>) {
        (adapter as TopPageAdapter?)?.setPages(items)
    }

    @BindingAdapter("websiteHistories")
    @JvmStatic
    fun RecyclerView.setWebsiteHistories(items: List<WebsiteHistory>) {
        (adapter as WebsiteHistoryAdapter?)?.updateHistories(items)
    }

    /**
     * This and pinCodeSelectVideos take the same LocalVideo list. Only the attribute name decides
     * which adapter type the cast expects.
     */
    @JvmStatic
    @BindingAdapter("pinCodeVideos")
    fun RecyclerView.setPinCodeVideos(items: List<LocalVideo>) {
        (adapter as PinCodeVideoAdapter?)?.setVideos(items)
    }

    @JvmStatic
    @BindingAdapter("pinCodeSelectVideos")
    fun RecyclerView.setPinCodeSelectVideos(items: List<LocalVideo>) {
        (adapter as PinCodeSelectVideoAdapter?)?.setVideos(items)
    }

    @JvmStatic
    @BindingAdapter("progressInfos")
    fun RecyclerView.setProgressInfos(items: List<ProgressInfo>) {
        (adapter as ProgressAdapter?)?.setProgressInfos(items)
    }

    /**
     * Bookmarks also need the adapter set before binding runs.
     */
    @JvmStatic
    @BindingAdapter("bookmarks")
    fun RecyclerView.setBookmarks(items: List<WebsiteBookMark>) {
        (adapter as BookmarkAdapter?)?.setBookmarks(items)
    }
}

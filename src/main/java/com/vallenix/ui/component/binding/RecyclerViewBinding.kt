/*
 * Maps data binding attributes to RecyclerView adapters: each attribute takes a list from the
 * bound data and hands it to the matching adapter type already set on the RecyclerView. Every
 * setter keeps the same rules: a null list does nothing and the view keeps its old rows, and a
 * null adapter also does nothing, so the adapter must be attached before binding runs for the data
 * to arrive. The adapter class is fixed per attribute, so using an attribute on a RecyclerView
 * holding another adapter class makes the cast throw ClassCastException.
 */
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

    @JvmStatic
    @BindingAdapter("videos")
    fun RecyclerView.setVideos(items: List<LocalVideo>?) {
        // Three attributes take a List of LocalVideo and differ only in the adapter they cast to:
        // VideoAdapter here, PinCodeVideoAdapter and PinCodeSelectVideoAdapter below.
        items?.let { (adapter as VideoAdapter?)?.setVideos(it) }
    }

    @JvmStatic
    @BindingAdapter("topPages")
    fun RecyclerView.setPageItems(items: List<PageInfo>?) {
        items?.let { (adapter as TopPageAdapter?)?.setPages(it) }
    }

    @BindingAdapter("websiteHistories")
    @JvmStatic
    fun RecyclerView.setHistoryItems(items: List<WebsiteHistory>?) {
        // Histories go through updateHistories, not a set method like the other adapters.
        items?.let { (adapter as WebsiteHistoryAdapter?)?.updateHistories(it) }
    }

    @JvmStatic
    @BindingAdapter("pinCodeVideos")
    fun RecyclerView.setPinCodeVideos(items: List<LocalVideo>?) {
        items?.let { (adapter as PinCodeVideoAdapter?)?.setVideos(it) }
    }

    @JvmStatic
    @BindingAdapter("pinCodeSelectVideos")
    fun RecyclerView.setPinCodeSelectVideos(items: List<LocalVideo>?) {
        items?.let { (adapter as PinCodeSelectVideoAdapter?)?.setVideos(it) }
    }

    @JvmStatic
    @BindingAdapter("progressInfos")
    fun RecyclerView.setProgressInfos(items: List<ProgressInfo>?) {
        items?.let { (adapter as ProgressAdapter?)?.setProgressInfos(it) }
    }

    @JvmStatic
    @BindingAdapter("bookmarks")
    fun RecyclerView.setBookmarks(items: List<WebsiteBookMark>?) {
        items?.let { (adapter as BookmarkAdapter?)?.setBookmarks(it) }
    }
}

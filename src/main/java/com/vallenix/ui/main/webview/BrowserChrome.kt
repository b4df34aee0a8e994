/*
 * Feeds a browser tab's WebView callbacks into its BrowserViewModel and BrowserFragment. Progress
 * goes to the view model's observable fields, and a non-null title or icon goes to the fragment. A
 * request for a new window becomes a MainOpenNewWindowEvent on RxBus. Every override except
 * onCreateWindow still calls the base class.
 */
package com.vallenix.ui.main.webview

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebView
import com.just.agentweb.WebChromeClient
import com.vallenix.data.local.model.Website
import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.home.BrowserViewModel
import com.vallenix.util.rx.RxBus
import com.vallenix.util.rx.event.Event

/**
 * Reports the page's loading progress, title and icon, and opens links meant for a new window
 * in a new tab.
 */
class BrowserChrome(
    private val viewModel: BrowserViewModel,
    private val fragment: BrowserFragment
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        viewModel.progress.set(newProgress)
        // The bar stays shown while loading: 40 makes it visible, 100 hides it.
        viewModel.progressVisible.set(newProgress < 100)
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        if (title != null) fragment.onReceivedTitle(view, title)
        super.onReceivedTitle(view, title)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        if (icon != null) fragment.onReceivedIcon(view, icon)
        super.onReceivedIcon(view, icon)
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // hitTestResult.extra is the URL of the link last touched. With no such link the request
        // is declined and no tab opens.
        val url = view.hitTestResult?.extra ?: return false
        RxBus.instance.post(Event.MainOpenNewWindowEvent(Website(url)))
        // Returning false declines the WebView's own window, and resultMsg is never sent. The page
        // therefore gets no new window, and the URL opens only through the bus.
        return false
    }
}

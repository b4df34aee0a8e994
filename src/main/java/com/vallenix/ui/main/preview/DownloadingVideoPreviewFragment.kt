/*
 * Shows a preview page in a WebView inflated from layout b4, and loads the URL from the VIDEO_URL
 * argument once the view exists.
 */
package com.vallenix.ui.main.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.video.downloader.R

class DownloadingVideoPreviewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.b4, container, false)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.webView).run {
            // This key is upper case, unlike the player's video_url. If the argument is absent,
            // nothing is loaded.
            arguments?.getString("VIDEO_URL")?.let { loadUrl(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    val viewCache = mutableMapOf<Int, View>()
}

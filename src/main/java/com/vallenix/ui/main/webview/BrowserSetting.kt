/*
 * Runs AgentWeb's base setup on the WebView, then changes three settings on top of it. Turning on
 * multiple windows is what makes the WebView call the chrome client's onCreateWindow.
 */
package com.vallenix.ui.main.webview

import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.IAgentWebSettings

/**
 * The browser's WebView settings: pages may open windows and load mixed content.
 */
class BrowserSetting : AbsAgentWebSettings() {

    override fun toSetting(webView: WebView): IAgentWebSettings {
        // super runs first, so the three values below override whatever it set.
        super.toSetting(webView)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        return this
    }
}

/*
 * Stand-in for AgentWeb's WebViewClient (AgentWeb is not served here): a platform
 * WebViewClient that shows AgentWeb's error layout when the main frame fails to load.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (agentWeb != null) {
            agentWeb.hideErrorView();
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
        super.onReceivedError(view, request, error);
    }
}

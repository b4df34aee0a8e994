/*
 * Stand-in for AgentWeb's nested-scrolling WebView (AgentWeb is not served here): the app's own
 * NestedScrollWebView.
 */
package com.just.agentweb;

import android.content.Context;

import com.vallenix.ui.component.widget.NestedScrollWebView;

public class NestedScrollAgentWebView extends NestedScrollWebView {
    public NestedScrollAgentWebView(Context context) {
        super(context);
    }
}

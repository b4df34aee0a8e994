/*
 * Stand-in for AgentWeb (com.just.agentweb, not served here): a small wrapper that puts a real
 * android.webkit.WebView into the given parent, wires the given clients and settings, shows the
 * given error layout when the main frame fails to load, and hands the WebView out to load URLs.
 * Only the members this app calls.
 */
package com.just.agentweb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final ViewGroup parent;
    private final int errorLayout;
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        parent = builder.parent;
        errorLayout = builder.errorLayout;
        webView = builder.webView != null ? builder.webView : new WebView(parent.getContext());
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
        }
        if (builder.webViewClient != null) {
            builder.webViewClient.agentWeb = this;
            webView.setWebViewClient(builder.webViewClient);
        }
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        }
        parent.addView(webView, builder.layoutParams);
    }

    public static AgentBuilder with(Fragment fragment) {
        // The fragment is ignored here, whereas AgentWeb takes the fragment's activity and throws
        // when there is none.
        return new AgentBuilder();
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    /** Shows the error layout over the page, as when the main frame fails to load. */
    void showErrorView() {
        if (errorLayout <= 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(parent.getContext()).inflate(errorLayout, parent, false);
            parent.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static final class AgentBuilder {
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** No progress indicator of its own: the app shows its own progress bar. */
        public CommonBuilder closeIndicator() {
            return builder;
        }
    }

    public static final class CommonBuilder {
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private IAgentWebSettings settings;
        private int errorLayout;
        private android.webkit.WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;

        CommonBuilder(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            // clickViewId is ignored here, whereas AgentWeb makes that view in the error layout
            // reload the page on a click.
            this.errorLayout = layoutRes;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /**
         * The controller is ignored here, whereas AgentWeb sends its dialogs and prompts through
         * it.
         */
        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            return this;
        }

        /**
         * The type is ignored here, whereas AgentWeb applies the chosen check when it injects
         * JavaScript interfaces.
         */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            // Does nothing here because createAgentWeb already built and attached the WebView,
            // whereas AgentWeb runs its setup in ready().
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}

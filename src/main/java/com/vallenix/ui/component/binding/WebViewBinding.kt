package com.vallenix.ui.component.binding

/**
 * WebView binding adapter.
 */
object WebViewBinding

package com.vallenix.ui.main.webview

import com.just.agentweb.AgentWebUIControllerImplBase

/**
 * The browser keeps AgentWeb's own UI behaviour.
 */
class CustomWebUIController : AgentWebUIControllerImplBase()

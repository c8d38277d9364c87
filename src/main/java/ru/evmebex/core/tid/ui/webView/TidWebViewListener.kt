/*
 * Callbacks through which TidWebViewClient filters URLs, delivers handled ones and reports lost
 * render processes.
 */
package ru.evmebex.core.tid.ui.webView

internal interface TidWebViewListener {
    fun shouldHandleUrl(url: String): Boolean
    fun onUrlHandled(url: String)
    fun onProcessGone()
}

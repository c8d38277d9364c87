/*
 * Intercepts WebView navigations and hands URLs the listener accepts to it instead of loading
 * them. Each URL the listener declines is remembered as lastUrl. When a URL is handled, the
 * cookies of that remembered URL are cleared first. A lost render process is also reported to the
 * listener.
 */
package ru.evmebex.core.tid.ui.webView

import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class TidWebViewClient(private val listener: TidWebViewListener): WebViewClient() {

    private var lastUrl: String? = null

    /**
     * Example: the cookie header "a=1; b=2" gives the names a and b, and each is reset to an empty
     * value; flush then writes the change to storage.
     */
    private fun clearCookies(url: String) {
        CookieManager.getInstance().run {
            getCookie(url)?.split("; ")
                ?.map { it.substring(0, it.indexOf("=")) }
                ?.forEach { name ->
                    setCookie("$url", "$name=")
                }
            flush()
        }
    }

    // true: the url is handled by the listener and the WebView does not load it
    private fun handleUrl(url: String?): Boolean {
        if (url != null && listener.shouldHandleUrl(url)) {
            lastUrl?.also {
                clearCookies(it)
            }
            listener.onUrlHandled(url)
            return true
        }

        lastUrl = url
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUrl(request?.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(url)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        listener.onProcessGone()
        return true
    }

    private companion object
}

package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.talvira.app.screens.AppScreen

/**
 * Links tapped on a landing page open outside the page, through the screen (deep links of the app
 * included). [kind] 0 is the SberPrime landing.
 */
class SberPrimeWebClient(private val screen: AppScreen<*>, private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        screen.openUrlString(request.url.toString(), false)
        return true
    }
}

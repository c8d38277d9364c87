package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.talvira.app.screens.cart.PaymentOnlineScreen

/**
 * The web client of the card payment page ([kind] 1). Hosts in [credentials] (host -> user and
 * password, the test bank's) get their HTTP sign-in; the page's return addresses, /payment/success
 * and /payment/fail, end the payment on the screen instead of loading.
 */
class ScreenWebViewClient(
    private val screen: PaymentOnlineScreen,
    private val credentials: Map<String, Pair<String, String>>,
    private val kind: Int,
) : WebViewClient() {

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String?) {
        val credential = credentials[host]
        if (credential != null) {
            handler.proceed(credential.first, credential.second)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleReturn(request.url)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        if (url != null && handleReturn(Uri.parse(url))) {
            view.stopLoading()
            return
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        screen.onPageShown()
    }

    private fun handleReturn(uri: Uri): Boolean {
        val path = uri.path.orEmpty()
        return when {
            path.endsWith("/payment/success") -> true.also { screen.onPaymentResult(true) }
            path.endsWith("/payment/fail") -> true.also { screen.onPaymentResult(false) }
            else -> false
        }
    }
}

/*
 * Shows a web page inside Compose, with a toolbar above it. One remembered WebView is attached
 * through AndroidView, and its client callbacks write the page title and load progress into
 * Compose state that the toolbar reads. The toolbar back action and the system back key both step
 * through page history before falling back to onBackPressed.
 */
package zaltafen.sdk.ui.base_components.android

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.compose.BackHandler
import toolbar.WebViewToolbar

@Composable
@Keep
fun ComposeWebView(
    url: String,
    onBackPressed: () -> Unit = {}
) {
    // A plain WebViewClient makes the WebView load followed links itself.
    val webViewClient = WebViewClient()

    val webViewLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    val context = LocalContext.current
    // Created inside remember, so recomposition keeps the same WebView and its history.
    val webView = remember { derivedStateOf<WebView?> { WebView(context) } }
    val isLoading = remember { mutableStateOf(false) }
    val loadingStatusText = remember { mutableStateOf("Загрузка...") }
    Column {
        // The first action steps back in history, the second exits directly, and the title is
        // passed as a lambda so it is read on demand.
        WebViewToolbar(
            { goBackOrExit(webView.value, onBackPressed) },
            onBackPressed,
            { loadingStatusText.value },
            isLoading.value,
        )
        webView.value?.let { wv ->
            AndroidView(
                factory = {
                    wv.apply {
                        layoutParams = webViewLayoutParams
                        this.webViewClient = webViewClient
                        webChromeClient = object : WebChromeClient() {
                            override fun onReceivedTitle(view: WebView?, title: String?) {
                                // A null title is shown as an empty string.
                                loadingStatusText.value = title.orEmpty()
                            }

                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                // Any progress below 100 counts as loading, so 60 gives true and
                                // 100 gives false.
                                isLoading.value = newProgress < 100
                            }
                        }
                        loadUrl(url)
                    }
                }, update = { view ->
                    if (view.url != url) {
                        // Set before loadUrl so the toolbar shows loading before the first
                        // progress callback arrives.
                        isLoading.value = true
                        view.loadUrl(url)
                    }
                }
            )
        }
        BackHandler {
            goBackOrExit(webView.value, onBackPressed)
        }
    }
}

// Navigates back inside the web view history, or hands control to the listener when there is none.
private fun goBackOrExit(webView: WebView?, backButtonListener: () -> Unit) {
    // A null view or an empty history hands control to the listener.
    if (webView != null && webView.canGoBack()) {
        webView.goBack()
    } else {
        backButtonListener()
    }
}

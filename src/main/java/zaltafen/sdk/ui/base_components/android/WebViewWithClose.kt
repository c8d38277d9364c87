/*
 * Shows a web page full screen, with a loader over it until a page finishes and an arrow button in
 * the top-left corner that calls onBack. The WebView is built once and remembered; if building it
 * throws, onLoadError is called and only the loader and the arrow are drawn. The view's client
 * sends each navigation URL to onUrlChange, hides the loader and reports the URL when a page
 * finishes, and calls onRetry on resource errors. System back first steps through the WebView
 * history and calls onBack only when no history is left.
 */
package zaltafen.sdk.ui.base_components.android

import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import zaltafen.sdk.auth.R

import buttons.Left
import dimens.closeButtonStartPadding
import dimens.closeButtonTopPadding
import loaders.LoaderLayout

@Composable
internal fun WebViewWithClose(
    url: String,
    modifier: Modifier = Modifier,
    onLoadError: () -> Unit = {},
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    onUrlChange: (String) -> Unit = {},
    onPageLoaded: (String) -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Used only for its default shouldOverrideUrlLoading, which returns false and so lets the
    // WebView load each link itself.
    val webViewClient = WebViewClient()
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val context = LocalContext.current
    // null when the WebView can't be created
    val webView by remember {
        // No state is read inside, so the block runs once and remember keeps the result across
        // recompositions.
        derivedStateOf {
            try {
                WebView(context)
            } catch (e: Exception) {
                null
            }
        }
    }
    // This runs during composition, so onLoadError is called again on each recomposition while the
    // view is null.
    if (webView == null) {
        onLoadError()
    }
    // Starts true and is set to false only in onPageFinished; nothing sets it back to true.
    var isVisible by remember { mutableStateOf(true) }

    Box(modifier = modifier.fillMaxSize()) {
        // The factory only configures the remembered view, and the update block is where url is
        // loaded.
        webView?.let { view ->
            AndroidView(
                factory = {
                    view.apply {
                        this.layoutParams = layoutParams
                        setWebViewClient(object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                onUrlChange(request?.url?.toString().orEmpty())
                                return webViewClient.shouldOverrideUrlLoading(view, request)
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // Writing this state from the WebView callback triggers a
                                // recomposition, which hides LoaderLayout.
                                isVisible = false
                                onPageLoaded(url.orEmpty())
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // This overload is called for failed subresources as well as the
                                // main page, so one load can call onRetry several times.
                                onRetry()
                            }
                        })
                    }
                },
                update = {
                    it.loadUrl(url)
                },
            )
        }

        BackHandler {
            val current = webView
            // Back goes through the page history first, and onBack runs only once canGoBack is
            // false or no view exists.
            if (current != null && current.canGoBack()) {
                current.goBack()
            } else {
                onBack()
            }
        }

        // LoaderLayout is drawn after the web content in the Box, so it covers the page until
        // isVisible is false.
        LoaderLayout(isVisible)

        // The arrow button is declared last, so it sits above both the page and the loader, and it
        // calls onBack directly without going through the WebView history.
        Left(
            Modifier
                .align(Alignment.TopStart)
                .padding(start = closeButtonStartPadding, top = closeButtonTopPadding),
            180f,
            R.drawable.ic_arrow,
            onBack,
        )
    }

}

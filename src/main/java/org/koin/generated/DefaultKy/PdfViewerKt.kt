/*
 * Shows a URL in an embedded WebView, or, when the URL ends in ".pdf", hands it to an external app
 * with an ACTION_VIEW intent and then calls onForward. createWebView builds the view once and
 * reports loading, URL changes and handled reloads back into local state. The toolbar's reload
 * sets reloadRequested, and the AndroidView update block acts on it. Back presses step through the
 * WebView history before falling back to onForward.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.androidx.compose.koinViewModel
import sid.sdk.auth.R

@Composable
fun PdfViewer(
    url: () -> String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onForward: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onTitleChange: (String) -> Unit = {},
    onReload: (String) -> Unit = {},
    onDone: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    // Keyed by the initial URL, so each distinct URL gets its own view model and saved page state.
    val viewModel: WebViewModel = koinViewModel(key = url())
    val context = LocalContext.current
    // Read once; later values from url() change neither the PDF check nor the starting loadUrl.
    val pdfUrl by remember { mutableStateOf(url()) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    var reloadRequested by remember { mutableStateOf(false) }
    // Without a saved page state the page has to be loaded from scratch
    var isLoading by remember { mutableStateOf(viewModel.webViewState == null) }
    val isPdf by remember(pdfUrl) { mutableStateOf(pdfUrl.endsWith(".pdf")) }
    // onUrlChange keeps this current, so a reload loads the page the view last reported, not the
    // original URL.
    var loadUrl by remember { mutableStateOf(pdfUrl) }
    // PDFs are handed over to an external viewer
    if (isPdf) LaunchedEffect(pdfUrl) {
        val uri = Uri.parse(pdfUrl)
        // If no app can handle the intent, startActivity throws and a toast is shown; onForward
        // runs either way.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setData(uri)
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
            Toast.makeText(
                context,
                context.getString(R.string.browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
        onForward()
    }
    // Created once, but it reads webView only when invoked, so it sees the view that the factory
    // assigns later.
    val navigateBack by remember {
        mutableStateOf<() -> Unit>({
            val view = webView
            if (view != null && view.canGoBack()) view.goBack() else onForward()
        })
    }
    val close by remember { mutableStateOf<() -> Unit>({ onForward() }) }
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
        // Starts at status bar height plus toolbar height; the toolbar's last callback overrides
        // it, moving both the WebView and the loading indicator.
        var topPadding by remember { mutableStateOf(statusBarHeight + Dimens.toolbarHeight) }
        runCatching {
            AndroidView(
                factory = { viewContext ->
                    createWebView(
                        context = viewContext,
                        viewModel = viewModel,
                        url = loadUrl,
                        onRefresh = onRefresh,
                        onReload = onReload,
                        onDone = onDone,
                        onClear = onClear,
                        onClose = onForward,
                        onError = onBack,
                        onLoadingChange = { isLoading = it },
                        onUrlChange = { loadUrl = it },
                        onReloadHandled = { reloadRequested = false },
                    ).also { webView = it }
                },
                modifier = Modifier.padding(top = topPadding),
                update = { view ->
                    if (reloadRequested) {
                        // Reset before loading so that one request causes one reload.
                        reloadRequested = false
                        view.loadUrl(loadUrl)
                    }
                },
            )
        }.onFailure { onBack() }
        LoadingIndicator(isLoading, Modifier.padding(top = topPadding))
        WebToolbar(
            { reloadRequested = true },
            Modifier,
            navigateBack,
            close,
            { topPadding = it },
        )
    }
    // Always enabled, so system back never leaves this screen directly; it does what navigateBack
    // does.
    BackHandler(true) {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else onForward()
    }
    // Keyed on Unit, so collection starts once and lasts while this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.clearEvents.collect {
            webView?.clearHistory()
            onClear()
        }
    }
}

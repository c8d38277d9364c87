/*
 * Configures a WebView through one of two setup functions that share the same settings and
 * trust-manager steps but differ in client class and link checks. Each one enables JavaScript and
 * DOM storage, blocks file and content access, and wipes cache, history and form data. It then
 * installs a client whose callbacks send deep links, PDF links, redirects, progress and errors to
 * the caller. A trust manager comes lazily from a Koin-backed provider and is cached on it.
 */
package zaltafen.sdk.ui.utils.extensions

import links.shouldOverrideUrlLoadingExternal
import links.shouldOverrideUrlLoadingInternal
import security.TrustManagerProvider
import webclient.GosuslugiWebViewClient
import webclient.WhiteListWebViewClient
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import javax.net.ssl.X509TrustManager

/**
 * Needs a provider resolvable through WhiteListTrustProviderLookup; if the SDK is not initialized,
 * that lookup throws during this call instead of yielding null.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.setupWebViewWithWhiteList(
    onLoad: (Boolean) -> Unit,
    onError: () -> Unit,
    deeplinkWasRun: (Uri) -> Unit,
    onPDFLink: (link: String) -> Unit,
    startUpdateHost: (String, Boolean) -> Unit,
    onRedirectCT: () -> Unit,
) {
    val trustProvider: TrustManagerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, WhiteListTrustProviderLookup)

    settings.javaScriptEnabled = true

    settings.allowContentAccess = false
    settings.allowFileAccess = false

    settings.domStorageEnabled = true

    // No cache plus the clears below means each setup starts without pages, history or form data
    // left from an earlier load.
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    clearHistory()
    clearCache(true)
    clearFormData()

    // Если TrustManager создать не удалось, клиент получает null
    val manager: X509TrustManager? = trustProvider.let { provider ->
        runCatching {
            // Reuses a manager stored on the provider, otherwise creates one from its trust source
            // and stores it so later setups skip creation; the provider itself is resolved before
            // runCatching, so lookup errors still propagate.
            provider.cachedTrustManager
                ?: provider.createTrustManager(provider.trustSource).also { provider.cachedTrustManager = it }
        }.getOrNull()
    }

    this.webViewClient = WhiteListWebViewClient(
        trustManager = manager,
        startUpdateHost = { host, flag ->
            if (host != null && flag != null) {
                // The client reports host and flag as nullable; the caller sees them only when
                // both are present.
                startUpdateHost(host, flag)
            }
        },
        onPageStarted = WhiteListPageStarted,
        runDeeplinkEventually = {
            try {
                // A failed launch, such as no app handling the URI, is ignored and deeplinkWasRun
                // still fires.
                context.startActivity(Intent(Intent.ACTION_VIEW, it))
            } catch (e: Throwable) {
            }

            deeplinkWasRun(it)
        },
        shouldOverrideUrlLoading = {
            val redirectCT = context.shouldOverrideUrlLoadingExternal(it, null)
            val link = it.toString()
            if (!redirectCT && link.endsWith(".pdf")) {
                // PDF links not claimed by the external check open directly in this WebView.
                loadUrl(link)
            }
            if (redirectCT) {
                onRedirectCT()
            }
        },
        onPageFinished = {
            onLoad(true)
            val redirectCT = context.shouldOverrideUrlLoadingExternal(it, null)
            val link = it.toString()
            if (!redirectCT && link.endsWith(".pdf")) {
                // onLoad(true) runs before this check, so a PDF page reports both load completion
                // and its link.
                onPDFLink(link)
            }
        },
        updateProgress = onLoad,
        onError = onError
    )
}

/**
 * Same setup as the whitelist variant, but with GosuslugiWebViewClient, WebviewTrustProviderLookup
 * and the internal link check during navigation.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebview(
    onLoad: (Boolean) -> Unit = {},
    onError: () -> Unit = {},
    deeplinkWasRun: (Uri) -> Unit = {},
    onPDFLink: (link: String) -> Unit = { },
    onRedirectCT: () -> Unit = {},
    startUpdateHost: (String, Boolean) -> Unit,
) {
    val trustProvider: TrustManagerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebviewTrustProviderLookup)

    settings.javaScriptEnabled = true

    settings.allowContentAccess = false

    settings.allowFileAccess = false

    settings.domStorageEnabled = true

    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    clearHistory()
    clearCache(true)
    clearFormData()

    // Если TrustManager создать не удалось, клиент получает null
    val manager: X509TrustManager? = trustProvider.let { provider ->
        runCatching {
            provider.cachedTrustManager
                ?: provider.createTrustManager(provider.trustSource).also { provider.cachedTrustManager = it }
        }.getOrNull()
    }

    this.webViewClient = GosuslugiWebViewClient(
        trustManager = manager,
        startUpdateHost = { host, flag ->
            if (host != null && flag != null) {
                startUpdateHost(host, flag)
            }
        },
        onPageStarted = WebviewPageStarted,
        runDeeplinkEventually = {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, it))
            } catch (e: Throwable) {
            }

            deeplinkWasRun(it)
        },
        shouldOverrideUrlLoading = {
            val redirectCT = context.shouldOverrideUrlLoadingInternal(it)
            val link = it.toString()
            /** PDF открывается через просмотрщик Google Docs */
            if (!redirectCT && link.endsWith(".pdf")) {
                // Navigation uses the internal check here, while onPageFinished below still uses
                // the external check with null.
                loadUrl(
                    "https://docs.google.com/gview?embedded=true&url=$link"
                )
            }
            if (redirectCT) {
                onRedirectCT()
            }
        },
        onPageFinished = {
            onLoad(true)
            val redirectCT = context.shouldOverrideUrlLoadingExternal(it, null)
            val link = it.toString()
            if (!redirectCT && link.endsWith(".pdf")) {
                onPDFLink(link)
            }
        },
        updateProgress = onLoad,
        onError = onError
    )
}

/**
 * Steps back through WebView history when possible; a null WebView or empty history hands control
 * to the listener.
 */
fun WebView?.handleBackNavigation(backButtonListener: () -> Unit) {
    if (this != null && canGoBack()) {
        goBack()
    } else {
        backButtonListener()
    }
}

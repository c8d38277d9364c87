/*
 * Runs a browser-based sign-in inside the app and reports the outcome as an intent. onCreate reads
 * the UI data from the launching intent, loads the URL the presenter builds, and sets up the
 * toolbar and the back press. RedirectHandler watches for the redirect URI. A parsed code produces
 * a success intent. Back, navigation, a parse failure or a lost renderer each produce a cancel
 * intent. Either intent is sent within this app's package before the activity finishes.
 */
package ru.evmebex.core.tid.ui.webView

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.talvira.app.R
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.TidIntentParser

internal class TidWebViewAuthActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private val presenter by lazy {
        TidWebViewAuthPresenter()
    }

    private val intentParser by lazy {
        TidIntentParser(this)
    }

    /**
     * The handler keeps a reference to this activity so it can reach the presenter, the intent
     * parser and launchAndFinish.
     */
    private fun createWebClient(uiData: TidWebViewUiData): TidWebViewListener = RedirectHandler(uiData, this)

    private fun launchAndFinish(intent: Intent) {
        // Restricting the intent to this app's own package keeps the result, which may carry the
        // authorization code, from resolving to another app; finish then removes the sign-in page
        // from the back stack.
        intent.setPackage(packageName)
        startActivity(intent)
        finish()
    }

    /**
     * Every exit other than a successfully parsed code goes through here, so the caller at
     * callbackUrl hears back with a cancel intent.
     */
    private fun handleCallbackUrl(callbackUrl: String) = launchAndFinish(intentParser.createCancelIntent(callbackUrl))

    private fun addBackCallback(uiData: TidWebViewUiData) {
        // The callback is enabled from creation, so system back cancels the sign-in instead of
        // stepping through the WebView's own history.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleCallbackUrl(uiData.callbackUrl)
            }
        }.also { onBackPressedDispatcher.addCallback(it) }
    }

    private fun setupToolbar(uiData: TidWebViewUiData) {
        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.web_view_auth)
        toolbar.setOnMenuItemClickListener(::onReloadSelected)
        toolbar.setNavigationOnClickListener { onNavigationClick(uiData, it) }
    }

    private fun onReloadSelected(item: MenuItem): Boolean {
        // Only the reload item is consumed; returning false leaves any other menu item to default
        // handling.
        if (item.itemId == R.id.reload) {
            webView.reload()
            return true
        }
        return false
    }

    private fun onNavigationClick(uiData: TidWebViewUiData, view: View) = handleCallbackUrl(uiData.callbackUrl)

    private fun setupWebView(uiData: TidWebViewUiData) {
        // webView is lateinit and first assigned here, so this must run before anything reaches
        // onReloadSelected.
        webView = requireViewById(R.id.webView)

        with(webView) {
            val url = presenter.buildAuthUrl(uiData)

            webViewClient = TidWebViewClient(createWebClient(uiData))

            // JavaScript is on for the sign-in page, while geolocation, file and content access
            // stay off and the cache is skipped, so each load fetches fresh pages.
            settings.apply {
                javaScriptEnabled = true
                setGeolocationEnabled(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = false
                allowContentAccess = false
            }
            loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view_auth)
        val uiData = intentParser.getUiData(intent)

        // The web view is set up first because the toolbar's reload action uses the webView field
        // assigned there.
        setupWebView(uiData)
        setupToolbar(uiData)
        addBackCallback(uiData)
    }

    private class RedirectHandler(
        private val uiData: TidWebViewUiData,
        private val activity: TidWebViewAuthActivity
    ) : TidWebViewListener {
        /**
         * This is a prefix match, so the redirect URI with any path or query appended, such as one
         * carrying the code, counts as handled.
         */
        override fun shouldHandleUrl(url: String) = url.startsWith(uiData.redirectUri)

        override fun onProcessGone() {
            activity.handleCallbackUrl(uiData.callbackUrl)
        }

        override fun onUrlHandled(url: String) {
            // A URL that matches the redirect prefix but yields no parsable code takes the same
            // cancel path as a lost renderer; the early return keeps the success intent from being
            // sent.
            val code = try {
                activity.presenter.parseCode(url)
            } catch (e: Exception) {
                // The redirect url may carry the authorization code, so it is not logged
                SentryLogcatAdapter.e("T-ID", "error when trying to parse code from a redirect url", e)
                onProcessGone()
                return
            }
            activity.launchAndFinish(activity.intentParser.createSuccessIntent(uiData.callbackUrl, code))
        }
    }
}

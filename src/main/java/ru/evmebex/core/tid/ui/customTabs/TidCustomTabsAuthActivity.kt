/*
 * Reads the OAuth PKCE parameters from the launching intent, builds an auth/authorize URL on the
 * given host and opens it in a Custom Tabs browser package. If no such package is found, or the
 * launch throws ActivityNotFoundException, the activity sends the redirect URI back into its own
 * app with auth_status_code=cancelled_by_user instead. The activity never returns a result through
 * setResult; the caller learns the outcome only through whatever opens the redirect URI.
 */
package ru.evmebex.core.tid.ui.customTabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import io.sentry.android.core.SentryLogcatAdapter

import androidx.browser.customtabs.CustomTabsIntent
import unnamed.CustomTabsPackages
import unnamed.TidCustomTabsUrls
import unnamed.TidIntentParser

/**
 * Экран, запускающий проверку Т-ID через Chrome Custom Tabs
 */
class TidCustomTabsAuthActivity : Activity() {
    private val urls by lazy { TidCustomTabsUrls() }
    private val intentParser by lazy { TidIntentParser(this) }

    /**
     * Builds the redirect URI with auth_status_code=cancelled_by_user and opens it with
     * ACTION_VIEW restricted to this app's package, so only this app's own handler of the redirect
     * can receive the cancellation. A missing handler is only logged, and the activity finishes in
     * both cases.
     */
    fun returnCancelledResult(redirectUri: String) {
        val uri = Uri.parse(redirectUri)
            .buildUpon()
            .appendQueryParameter("auth_status_code", "cancelled_by_user")
            .build()

        val intent = Intent(Intent.ACTION_VIEW)
            .setData(uri)
            .setPackage(packageName)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SentryLogcatAdapter.e("T-ID", "error when trying to return auth cancellation result", e)
        }

        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        // The five required parameters go through requireExtra, while phone is optional and may be
        // null.
        val host = intentParser.requireExtra(intent, "host")
        val clientId = intentParser.requireExtra(intent, "clientId")
        val codeChallenge = intentParser.requireExtra(intent, "code_challenge")
        val codeChallengeMethod = intentParser.requireExtra(intent, "code_challenge_method")
        val redirectUri = intentParser.requireExtra(intent, "redirect_uri")
        val phone = intent.getStringExtra("phone")

        // Without a Custom Tabs package there is nothing to open the page in, so the flow reports
        // a user cancellation rather than falling back to another browser.
        val customTabsPackage = CustomTabsPackages.find(this)
        if (customTabsPackage == null) {
            returnCancelledResult(redirectUri)
            return
        }

        // path() replaces any path already present in host, so the page is always auth/authorize.
        // response_mode=query asks for the result as query parameters on redirect_uri, and phone
        // is appended only when the caller supplied it.
        val uri = urls.run {
            Uri.parse(host)
                .buildUpon()
                .path("auth/authorize")
                .apply {
                    appendQueryParameter("client_id", clientId)
                    appendQueryParameter("code_challenge", codeChallenge)
                    appendQueryParameter("code_challenge_method", codeChallengeMethod)
                    appendQueryParameter("redirect_uri", redirectUri)
                    appendQueryParameter("response_type", "code")
                    appendQueryParameter("response_mode", "query")
                    if (phone != null) {
                        appendQueryParameter("phone", phone)
                    }
                }
                .build()
                .toString()
        }.let(Uri::parse)

        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
            .apply {
                // This is the Custom Tabs extra that lets the browser pass the URL on to an
                // external app registered to handle it.
                this.intent.putExtra("android.support.customtabs.extra.SEND_TO_EXTERNAL_HANDLER", true)
            }

        customTabsIntent.intent.apply {
            // Pinning the package keeps Android from showing a chooser and opens the browser found
            // above.
            setPackage(customTabsPackage)

            try {
                setData(uri)
                // finish runs only after a successful launch. On failure, returnCancelledResult
                // both reports the cancellation and finishes.
                startActivity(this, customTabsIntent.startAnimationBundle)
                finish()
            } catch (e: ActivityNotFoundException) {
                SentryLogcatAdapter.e("T-ID", "error when trying to launch Custom Tabs", e)
                returnCancelledResult(redirectUri)
            }
        }
    }
}

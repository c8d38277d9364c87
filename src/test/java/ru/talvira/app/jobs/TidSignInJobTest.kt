package ru.talvira.app.jobs

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.account.MenuAuthorizationScreen
import ru.talvira.app.screens.menu.MenuV2Screen
import stubs.tid.TidServer
import unnamed.TinkoffIdAuth

/**
 * T-ID sign-in from the menu's sign-in choice screen, against the T-ID stand-in. Robolectric's WebView loads
 * no pages, so the test asks the stand-in for the authorize URL the web view was given (the redirect not followed)
 * and hands the redirect to the web view's client, as the page would.
 */
class TidSignInJobTest : MainUITest() {

    companion object {
        lateinit var tid: TidServer

        @BeforeClass
        @JvmStatic
        fun startTid() {
            tid = TidServer().start()
            System.setProperty(TinkoffIdAuth.HOST_PROPERTY, tid.host)
        }

        @AfterClass
        @JvmStatic
        fun stopTid() = tid.stop()

        private const val WEB_VIEW_ACTIVITY = "ru.evmebex.core.tid.ui.webView.TidWebViewAuthActivity"
    }

    /** Chooses T-ID on the sign-in choice screen and starts the web view activity the app asked for. */
    @Suppress("UNCHECKED_CAST")
    private fun openTidWebView(): Activity {
        launch("talvira://menu")
        clickId(R.id.menu_subtitle_text)
        assertTrue(shown(), top is MenuAuthorizationScreen)
        click(mainUI.getString(R.string.auth_variant_tinkoff))
        val started = shadowOf(mainUI).nextStartedActivity
        assertEquals(WEB_VIEW_ACTIVITY, started.component?.className)
        return Robolectric.buildActivity(Class.forName(WEB_VIEW_ACTIVITY) as Class<Activity>, started).setup().get()
    }

    private fun webView(web: Activity): WebView = web.findViewById<WebView>(R.id.webView)!!

    /** Where the stand-in's authorize page at [url] redirects to. */
    private fun redirectOf(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    /** The web view meets [url]; the intent the T-ID activity then sends goes to MainUI. */
    private fun redirect(web: Activity, url: String) {
        assertTrue(shadowOf(webView(web)).webViewClient.shouldOverrideUrlLoading(webView(web), url))
        assertTrue(web.isFinishing)
        controller.newIntent(shadowOf(web).nextStartedActivity)
        idle()
    }

    /** The sign-in ends (the loader hides) or 30 s pass. */
    private fun waitForSignIn() =
        idleUntil { !(top is MenuAuthorizationScreen && top!!.requireView().findViewById<View>(R.id.loading)!!.visibility == View.VISIBLE) }

    @Test
    fun tidSignInExchangesTheRedirectsCodeAndSignsTheUserIn() {
        val web = openTidWebView()
        redirect(web, redirectOf(shadowOf(webView(web)).lastLoadedUrl))
        waitForSignIn()

        assertTrue(shown(), App.localData.isLoggedIn)
        assertTrue(shown(), top is MenuV2Screen)
        val token = backend.data().getAsJsonArray("users").mapNotNull { it.asJsonObject["tinkoffToken"]?.asString }.single()
        assertTrue(tid.tokens.containsKey(token))
    }

    @Test
    fun aCodeGivenForAnotherChallengeIsRefused() {
        val web = openTidWebView()
        val authorize = Uri.parse(shadowOf(webView(web)).lastLoadedUrl)
        val other = authorize.toString().replace(authorize.getQueryParameter("code_challenge")!!, "another-challenge")
        redirect(web, redirectOf(other))
        waitForSignIn()

        assertFalse(App.localData.isLoggedIn)
        assertTrue(shown(), top is MenuAuthorizationScreen)
        assertEquals(View.GONE, top!!.requireView().findViewById<View>(R.id.loading)!!.visibility)
    }

    @Test
    fun aRedirectWithoutACodeEndsTheSignIn() {
        val web = openTidWebView()
        redirect(web, "exampleapp://tinkoff-auth-callback?error=access_denied")

        assertFalse(App.localData.isLoggedIn)
        assertTrue(shown(), top is MenuAuthorizationScreen)
        assertEquals(View.GONE, top!!.requireView().findViewById<View>(R.id.loading)!!.visibility)
    }
}

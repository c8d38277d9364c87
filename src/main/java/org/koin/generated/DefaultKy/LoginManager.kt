/*
 * Starts an SID login and later turns the redirect URI back into a SIDResultModel. startLogin or
 * startTelephoneLogin stores the request's state and nonce and the chosen auth type.
 * handleLoginResult then checks the returned state against the stored one and clears both
 * afterwards, so each call must follow a start on the same instance. Web logins go through
 * buildAuthUri, which moves the request query onto the configured auth endpoint, and then through
 * startOidcLogin's chain of fallbacks. Collaborators are fetched lazily from Koin's global
 * context.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.util.Calendar
import org.koin.core.context.GlobalContext
import sid.sdk.auth.R
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel
import sid.sdk.init.SID

/**
 * Starts the SID login (in the SID app, a web view or a browser) and parses the redirect result.
 */
class LoginManager(
    val standName: StandName
) {

    /**
     * Set from the outgoing URI at start and compared with the redirect in handleLoginResult,
     * which resets both to null.
     */
    var state: String? = null
    var nonce: String? = null
    var authType: TypeAuthModel? = null

    /**
     * Each lookup runs on first access under a lock, so concurrent first use yields one instance;
     * Koin must already be started or GlobalContext.get() throws.
     */
    private val sessionSettings: SettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SettingsRepository>() }
    private val sessionStore: SessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SessionStore>() }
    private val loginState: AuthStateTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<AuthStateTracker>() }
    private val authHandler: AuthHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<AuthHandler>() }
    private val clientInfo: ClientInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ClientInfo>() }

    val sdkAuthState: AuthStateTracker get() = loginState
    fun startLogin(ctx: Context, uri: Uri) {
        state = uri.getQueryParameter("state")
        nonce = uri.getQueryParameter("nonce")
        // When launchSidLogin returns true the login counts as app-to-app; otherwise the URI is
        // rebuilt for the web endpoint and opened through the fallback chain.
        if (SidLoginLauncher.launchSidLogin(uri)) {
            authType = TypeAuthModel.APP_2_APP
        } else {
            authType = TypeAuthModel.APP_2_WEB
            startOidcLogin(ctx, buildAuthUri(uri))
        }

        logDebug("SIDLoginManager", "SID start login with uri: $uri")
        // These run after the launch attempt on both branches, including when startOidcLogin
        // returns false.
        SID.Login.logout()
        sdkAuthState.reportButtonClick(authType)
    }

    /**
     * Always a web login; unlike startLogin, it refreshes the session through authHandler instead
     * of calling SID.Login.logout().
     */
    fun startTelephoneLogin(ctx: Context, uri: Uri) {
        state = uri.getQueryParameter("state")
        nonce = uri.getQueryParameter("nonce")
        authType = TypeAuthModel.APP_2_WEB
        startOidcLogin(ctx, buildAuthUri(uri))
        logDebug("SIDLoginManager", "SID start login with telephone uri: $uri")
        authHandler.refreshSession()
        sdkAuthState.reportButtonClick(authType)
    }

    init {
        logInfo("SIDLoginManager", "SIDLoginManager - Создан, standName - $standName")
    }

    /**
     * В уникальный URL добавляет основные параметры для
     * авторизации через СИД.
     *
     * @param uri параметры авторизации
     * @return метод возвращает полученный URL
     */
    fun buildAuthUri(uri: Uri): Uri {
        val partnerUri = Uri.parse(appConfig.endpoints.authUrl)
        val builder = partnerUri.buildUpon()
        val uriBuild = builder.build()
        return uri.buildUpon()
            .scheme(uriBuild.scheme)
            .encodedAuthority(uriBuild.authority)
            .encodedPath(uriBuild.path)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("auth_type", TypeAuthModel.APP_2_WEB.type)
            .appendQueryParameter("authApp", "626d39755a513d3d")
            .appendQueryParameter("channel", clientInfo.partnerIdCache)
            .appendQueryParameter(
                "personalization",
                clientInfo.partnerIdSaved.toString()
            )
            .build()
    }

    /**
     * Авторизация через OIDC. Сначала пытается открыть авторизацию в веб-представлении СИД,
     * затем запустить авторизацию через OIDC, затем снова веб-представление или браузер.
     * Если ничего не удалось, выводит ошибку.
     *
     * @param ctx контекст для запуска экрана авторизации
     * @param uri параметры авторизации
     * @return true, если авторизация была запущена
     */
    fun startOidcLogin(ctx: Context, uri: Uri): Boolean {
        logDebug("SIDLoginManager", "SID start OIDC with uri: $uri")
        // Attempts run in this order: the SID web view (only when web auth is enabled in
        // settings), the OIDC launch (BrowserLauncher.launch), the web view again without that setting, then
        // the browser (BrowserLauncher.launchBrowser). If all of them fail, it shows a toast and returns false.
        if (WebViewAvailability.isWebViewAvailable() && sessionSettings.state.isWebAuthEnabled && HostAllowlist.isAllowedHost(
                uri
            )
        ) {
            logLazy(
                tag = "LOGIN_CONTEXT",
                messageCallback = WebViewUriLogger(uri))
            ctx.startActivity(WebAuthIntents.createIntent(ctx, uri))
            return true
        } else {
            // Reached when the web view is unavailable, web auth is off or the host is not
            // allowed; only this branch tracks an auth analytics event.
            if (BrowserLauncher.launch(ctx, uri)) {
                logLazy(
                    tag = "LOGIN_CONTEXT",
                    messageCallback = UriLogMessage(uri))
                AuthAnalytics.trackAuthEvent()
                return true
            } else {
                if (WebViewAvailability.isWebViewAvailable() && HostAllowlist.isAllowedHost(uri)) {
                    logLazy(
                        tag = "LOGIN_CONTEXT",
                        messageCallback = SidWebViewLogMessage(uri)
                    )
                    ctx.startActivity(WebAuthIntents.createIntent(ctx, uri))
                    return true
                } else {
                    if(BrowserLauncher.launchBrowser(ctx, uri)) {
                        logLazy(
                            tag = "LOGIN_CONTEXT",
                            messageCallback = LaunchBrowserLogger(uri))
                        return true
                    } else {
                        logLazy(
                            tag = "LOGIN_CONTEXT",
                            messageCallback = BrowserNotFoundLogMessage(uri)
                        )
                        Toast.makeText(
                            ctx,
                            TextCodec.decodeBase64Safe(ctx.getString(R.string.sid_browser_not_found_toast)),
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                }
            }
        }
    }

    /**
     * Parses the redirect [uri] into a [SIDResultModel] and clears the saved state and nonce.
     */
    fun handleLoginResult(uri: Uri): SIDResultModel {
        val params = SIDResultModel()
        val gotState = uri.getQueryParameter("state")
        // Success needs a code parameter, a non-null stored state and a case-sensitive match with
        // the returned state.
        params.isSuccess = uri.getQueryParameter("code") != null &&
                state != null && state.equals(gotState, false)
        if (params.isSuccess == true) {
            params.state = gotState
            params.nonce = nonce
            params.authCode = uri.getQueryParameter("code")
            // On success the steps run in this order: update token info, report to the tracker,
            // save app_token only if present, refresh the session store, then record the login
            // time in epoch milliseconds.
            authHandler.updateAppTokenInfo()
            sdkAuthState.reportCancelled()
            val appToken = uri.getQueryParameter("app_token")

            if (appToken != null) {
                authHandler.saveAppToken(appToken, authType)
            }

            sessionStore.refresh()
            val timestamp = Calendar.getInstance().timeInMillis

            cachedTracker.saveLastLoginTime(timestamp)

        } else {
            // An explicit error parameter wins. Otherwise, a stored state of "abc" and a returned
            // "abc" (or both null) give internal_error, while a returned "xyz" gives
            // invalid_state.
            params.errorDescription = if (uri.getQueryParameter("error") != null) {
                uri.getQueryParameter("error")
            } else {
                val returnedState = uri.getQueryParameter("state")
                if (state.equals(returnedState, false)) "internal_error" else "invalid_state"
            }

            params.errorCode = uri.getQueryParameter("error_code")
            val errorCode = params.errorCode
            // Error code 401 with description access_denied reports "401_access_denied"; without
            // error_code it reports just "access_denied".
            sdkAuthState.reportAuthResult(errorCode?.plus("_").orEmpty() + params.errorDescription)
        }

        // Cleared on both outcomes, so a second redirect without a new start cannot succeed.
        state = null
        nonce = null
        return params
    }

    /**
     * These lazies belong to the companion, so every instance shares one lookup.
     */
    companion object {
        private val cachedTracker: LoginTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<LoginTracker>() }
        private val appConfig: SettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<SettingsRepository>() }
        private val cachedRouter: AuthRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<AuthRouter>() }
    }
}

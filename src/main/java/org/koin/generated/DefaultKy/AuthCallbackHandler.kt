/*
 * Turns an auth redirect URI into a SIDResultModel by checking the returned code and state against
 * the session held by stateHolder. On success it copies state, nonce and code into the result. It
 * then has the lazily created token service refresh, save any app_token and send its request, and
 * stamps the session time. On failure it builds an error description, optionally prefixed by a
 * code, and reports it. Either way the session credentials are cleared before returning.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

import java.util.Calendar

import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.models.TypeAuthModel

public class AuthCallbackHandler(
    private val stateHolder: StateHolder,
    private val authReporter: AuthReporter,
) : RedirectHandler {

    private val appTokenService: Lazy<AppTokenService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceProviderTwo }

    override fun handleRedirect(uri: Uri): SIDResultModel {
        // Throws ClassCastException unless stateHolder is an AuthSession; nonce and auth model are
        // read here, before clearCredentials runs at the end.
        val session = stateHolder as AuthSession
        val model = SIDResultModel()
        val state = uri.getQueryParameter("state")
        val nonce = session.getPassword()
        val authModel: TypeAuthModel = session.getAuthModel()

        model.isSuccess = hasAuthCode(uri) && session.login == state
        if (model.isSuccess == true) {
            model.state = state
            model.nonce = nonce
            model.authCode = uri.getQueryParameter("code")
            appTokenService.value.updateAppTokenInfo()
            authReporter.reportCancelled()
            uri.getQueryParameter("app_token")?.let {
                appTokenService.value.saveAppToken(it, authModel)
            }
            appTokenService.value.sendAuthRequest()
            session.setTimestamp(Calendar.getInstance().timeInMillis)
        } else {
            // A server error wins; otherwise a state mismatch gives invalid_state, and a matching
            // state without a code gives internal_error.
            model.errorDescription =
                if (uri.getQueryParameter("error") != null)
                    uri.getQueryParameter("error") else {
                    if (session.login != uri.getQueryParameter("state"))
                        "invalid_state" else "internal_error"
                }
            model.errorCode = uri.getQueryParameter("error_code")
            // For example, error_code 403 with error access_denied reports 403_access_denied.
            authReporter.reportAuthResult("${model.errorCode?.plus("_")}${model.errorDescription}")
        }
        session.clearCredentials()
        return model
    }

    public companion object {

        @JvmStatic
        public fun hasAuthCode(uri: Uri): Boolean =
            uri.getQueryParameter("code") != null

    }

}

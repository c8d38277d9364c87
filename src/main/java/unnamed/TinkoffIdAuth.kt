package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evmebex.core.tid.api.TidApi
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.auth.AnAuthLogic
import ru.talvira.app.utils.auth.StatefulAuthLogic
import sid.sdk.auth.pkce.PkceUtils

/**
 * T-ID sign-in: opens T-ID's page in the web view with a PKCE challenge; MainUI hands the
 * redirect (talvira://tinkoff?code=...) to [handle], which exchanges the code for T-ID's token
 * and signs in with it (auth.LoginByTinkoffAccessToken).
 */
class TinkoffIdAuth(
    screen: AppScreen<*>,
    private val onLoginSuccess: () -> Unit,
    private val onComplete: () -> Unit,
) : AnAuthLogic(screen, Event.AuthType.TinkoffID), StatefulAuthLogic, IntentHandler {

    /** Kept until the redirect comes back: only this verifier matches the challenge sent. */
    private var codeVerifier: String? = null

    override fun isAvailable() = !App.appContext.appSettings.auth.tinkoffDisabled

    override fun launchAuth() {
        val verifier = PkceUtils.generateVerifier(SecureRandom())
        codeVerifier = verifier
        val context = screen.requireContext()
        val host = host(context)
        val auth = TinkoffAuth(context, host, AuthConfig(Uri.parse(host)))
        val intent = TinkoffAuthIntentFunction(auth, Uri.parse(CALLBACK_URL), WebViewMode)
            .invoke(PkceUtils.computeChallenge(verifier), PkceUtils.getChallengeMethod()) as Intent
        screen.startActivity(intent)
    }

    override fun handle(intent: Intent) {
        val code = intent.data?.getQueryParameter("code")
        val verifier = codeVerifier
        codeVerifier = null
        if (code == null || verifier == null) {
            // Cancelled by the user (auth_status_code=cancelled_by_user) or an answer to no request of ours.
            if (intent.data?.getQueryParameter("auth_status_code") != "cancelled_by_user") {
                screen.showErrorNotification()
            }
            onComplete()
            return
        }
        val host = host(screen.requireContext())
        screen.launchScope().launch {
            try {
                val token = withContext(Dispatchers.IO) {
                    TidApi.getToken(host, CLIENT_ID, code, verifier, REDIRECT_URI)
                }
                val response = loginCoroutine2(0, App.rpc, token.accessToken, ApiProfileRegister(), App.appContext.cityId)
                val success = response?.result?.apiKey != null
                authorize(success)
                if (success) onLoginSuccess() else screen.showErrorNotification()
            } catch (e: Exception) {
                authorize(false)
                screen.showErrorNotification()
            } finally {
                onComplete()
            }
        }
    }

    override fun saveState(bundle: Bundle) {
        bundle.putString(KEY_VERIFIER, codeVerifier)
    }

    override fun restoreState(bundle: Bundle) {
        codeVerifier = bundle.getString(KEY_VERIFIER)
    }

    companion object {
        /** The redirect MainUI hands to the screen's [IntentHandler]. */
        const val CALLBACK_URL = "talvira://tinkoff"

        /** The values [TinkoffAuthIntentFunction] puts into the request. */
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val REDIRECT_URI = "exampleapp://tinkoff-auth-callback"

        private const val KEY_VERIFIER = "TinkoffIdAuth.codeVerifier"

        /** T-ID's host: the system property talvira.tid.host when set (tests), else the string tid_host. */
        const val HOST_PROPERTY = "talvira.tid.host"

        private fun host(context: android.content.Context): String =
            System.getProperty(HOST_PROPERTY)?.takeIf { it.isNotBlank() } ?: context.getString(R.string.tid_host)
    }
}

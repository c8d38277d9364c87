package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.evmebex.core.tid.ui.webView.TidWebViewUiData

/**
 * Reads the T-ID screens' launch extras and builds the result intents sent back to the
 * caller's callback address.
 */
internal class TidIntentParser(context: Context) {

    fun requireExtra(intent: Intent, name: String): String =
        requireNotNull(intent.getStringExtra(name)) { "T-ID: extra $name is missing" }

    fun getUiData(intent: Intent): TidWebViewUiData = TidWebViewUiData(
        host = requireExtra(intent, "host"),
        clientId = requireExtra(intent, "clientId"),
        codeChallenge = requireExtra(intent, "code_challenge"),
        codeChallengeMethod = requireExtra(intent, "code_challenge_method"),
        redirectUri = requireExtra(intent, "redirect_uri"),
        callbackUrl = requireExtra(intent, "callback_url"),
        phone = intent.getStringExtra("phone"),
    )

    /** The callback address with the code. */
    fun createSuccessIntent(callbackUrl: String, code: String): Intent = resultIntent(
        Uri.parse(callbackUrl).buildUpon()
            .appendQueryParameter("code", code)
            .appendQueryParameter("auth_status_code", "success")
            .build()
    )

    /** The callback address telling that the user left the sign-in. */
    fun createCancelIntent(callbackUrl: String): Intent = resultIntent(
        Uri.parse(callbackUrl).buildUpon()
            .appendQueryParameter("auth_status_code", "cancelled_by_user")
            .build()
    )

    private fun resultIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}

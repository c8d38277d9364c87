/*
 * Defers building the login URI: invoke() passes the nine captured arguments unchanged, in
 * constructor order, to SID.Login.createLoginUri and returns its result. Nothing is computed at
 * construction.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CreateUriForLoginAction(
    private val scope: String,
    private val state: String,
    private val nonce: String,
    private val redirectUri: String,
    private val appRedirectUri: String?,
    private val codeChallenge: String?,
    private val codeChallengeMethod: String?,
    private val url: String?,
    private val loginHint: String?
) : Lambda<Uri>(0), Function0<Uri> {
    override fun invoke(): Uri = SID.Login.createLoginUri(
        scope,
        state,
        nonce,
        redirectUri,
        appRedirectUri,
        codeChallenge,
        codeChallengeMethod,
        url,
        loginHint
    )
}

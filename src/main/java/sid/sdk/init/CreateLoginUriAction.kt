/*
 * Builds the authorization request URI for a login, using the newer flow or the legacy flow
 * depending on SID.Login.isNewAuth(). Both flows choose the base URI in the same order: the
 * caller's url as given, else the current stand's authUrl with app-to-app parameters when
 * appRedirectUri is set, else a fixed scheme and authority from decoded constants. Both then
 * append the same common query parameters in the same order. The URI is computed only when
 * invoke() runs, so config, session and stand are read at call time.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.AuthAppFlag
import org.koin.generated.DefaultKy.AuthSession
import org.koin.generated.DefaultKy.AuthUriBuilder
import org.koin.generated.DefaultKy.AuthorizationData
import org.koin.generated.DefaultKy.LoginManager
import org.koin.generated.DefaultKy.SidConfig
import org.koin.generated.DefaultKy.TextCodec
import sid.sdk.global.models.TypeAuthModel
import kotlin.jvm.internal.Lambda

internal class CreateLoginUriAction(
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
    override fun invoke(): Uri {
        return if (SID.Login.isNewAuth()) {
            val authInitializer = SID.Login.authInitializer
            // Packs the captured arguments into one value that the new flow reads from; url
            // travels as gotoUri.
            val authorizationData = AuthorizationData(
                scope = scope,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                appRedirectUri = appRedirectUri,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                gotoUri = url,
                loginHint = loginHint
            )
            // The cast throws ClassCastException if the use case holds another builder type; this
            // builder's config, session and stands storage supply the parameters below.
            val uriBuilder = authInitializer.useCases.createAuthUri.uriBuilder as AuthUriBuilder
            val gotoUri = authorizationData.gotoUri
            // A non-null gotoUri wins even when appRedirectUri is also set, and every parameter
            // below is added after any query the given URI already carries.
            val builder = if (gotoUri != null) {
                Uri.parse(gotoUri).buildUpon()
            } else if (authorizationData.appRedirectUri != null) {
                // The authApp value depends on the flag
                val authApp = TextCodec.decode(if (AuthAppFlag.isEnabled()) "63324a7662413d3d" else "626d39755a513d3d")
                // Example: with gotoUri null and appRedirectUri set, the URI starts as
                // authUrl?response_type=code&app_redirect_uri=…&authApp=…&channel=…&personalization=…&auth_type=…
                // and the common parameters follow.
                Uri.parse(uriBuilder.standsStorage.currentStand().authUrl).buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("app_redirect_uri", authorizationData.appRedirectUri)
                    .appendQueryParameter("authApp", authApp)
                    .appendQueryParameter("channel", (uriBuilder.config as SidConfig).channel)
                    .appendQueryParameter(
                        "personalization",
                        (uriBuilder.config as SidConfig).personalization.toString()
                    )
                    .appendQueryParameter("auth_type", TypeAuthModel.OIDC_2_APP.type)
            } else {
                Uri.Builder()
                    .scheme(TextCodec.decode("63324a6c636d4a68626d74705a4778765a326c75"))
                    .authority(TextCodec.decode("63324a6c636d4a68626d74705a413d3d"))
            }
            val hint = authorizationData.loginHint
            // isNullOrBlank skips null, empty and whitespace-only hints, so login_hint appears
            // only when it has visible text.
            if (!hint.isNullOrBlank()) {
                builder.appendQueryParameter("login_hint", authorizationData.loginHint)
            }
            val challenge = authorizationData.codeChallenge
            // The PKCE pair is all-or-nothing: if only one of challenge or method is non-null,
            // neither parameter is added.
            if (challenge != null && authorizationData.codeChallengeMethod != null) {
                builder.appendQueryParameter("code_challenge", challenge)
                builder.appendQueryParameter("code_challenge_method", authorizationData.codeChallengeMethod)
            }
            // These six parameters are always appended, in this order, whatever base was chosen;
            // Uri.Builder percent-encodes their values.
            builder.appendQueryParameter("client_id", (uriBuilder.config as SidConfig).clientId())
            builder.appendQueryParameter("scope", authorizationData.scope)
            builder.appendQueryParameter("state", authorizationData.state)
            builder.appendQueryParameter("nonce", authorizationData.nonce)
            builder.appendQueryParameter("redirect_uri", authorizationData.redirectUri)
            builder.appendQueryParameter("logUid", (uriBuilder.session as AuthSession).logUid)
            // Returns a Uri parsed again from the built string, not the built Uri itself.
            Uri.parse(builder.build().toString())
        } else {
            // The authApp value depends on the flag
            val authApp = if (appRedirectUri != null) {
                // authApp is computed only when appRedirectUri is non-null, because only the
                // app-to-app base uses it; otherwise it stays null.
                TextCodec.decode(if (AuthAppFlag.isEnabled()) "63324a7662413d3d" else "626d39755a513d3d")
            } else {
                null
            }
            // Same priority as the new flow (url, then appRedirectUri, then the fixed base), but
            // the stand, config and session come from LoginManager; each branch yields a Uri that
            // is reopened with buildUpon below.
            val uri = if (url != null) {
                Uri.parse(url)
            } else if (appRedirectUri != null) {
                Uri.parse(LoginManager.standsStorage.currentStand().authUrl).buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("app_redirect_uri", appRedirectUri)
                    .appendQueryParameter("authApp", authApp)
                    .appendQueryParameter("channel", (LoginManager.config as SidConfig).channel)
                    .appendQueryParameter(
                        "personalization",
                        (LoginManager.config as SidConfig).personalization.toString()
                    )
                    .appendQueryParameter("auth_type", TypeAuthModel.OIDC_2_APP.type)
                    .build()
            } else {
                Uri.Builder()
                    .scheme(TextCodec.decode("63324a6c636d4a68626d74705a4778765a326c75"))
                    .authority(TextCodec.decode("63324a6c636d4a68626d74705a413d3d"))
                    .build()
            }
            val builder = uri.buildUpon()
            if (!loginHint.isNullOrBlank()) {
                builder.appendQueryParameter("login_hint", loginHint)
            }
            if (codeChallenge != null && codeChallengeMethod != null) {
                builder.appendQueryParameter("code_challenge", codeChallenge)
                builder.appendQueryParameter("code_challenge_method", codeChallengeMethod)
            }
            // Casts throw ClassCastException if LoginManager holds another config or session type.
            builder.appendQueryParameter("client_id", (LoginManager.config as SidConfig).clientId())
            builder.appendQueryParameter("scope", scope)
            builder.appendQueryParameter("state", state)
            builder.appendQueryParameter("nonce", nonce)
            builder.appendQueryParameter("redirect_uri", redirectUri)
            builder.appendQueryParameter("logUid", (LoginManager.session as AuthSession).logUid)
            builder.build()
        }
    }
}

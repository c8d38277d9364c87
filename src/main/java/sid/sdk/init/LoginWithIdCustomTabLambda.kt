/*
 * Zero-argument callback that starts a login through a custom tab for the given URI and returns
 * whether it started. It logs the URI under LOGIN_CONTEXT, then branches on SID.Login.isNewAuth().
 * The new path hands context and URI to authInitializer. The legacy path uses the manager from
 * SID.Login.getManager(): it either passes the URI to manager.do__3, or stores state, nonce and
 * auth type on the manager before opening a possibly rewritten URI.
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import org.koin.generated.DefaultKy.I1IIIII1II
import org.koin.generated.DefaultKy.IIII11IIIII
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.lll1lllll
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel
import kotlin.jvm.internal.Lambda

internal class LoginWithIdCustomTabLambda(
    private val context: Context,
    private val uri: Uri
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        lIllllllllIll.do__3("LOGIN_CONTEXT", LoginWithIdCustomTabLog(uri))

        return if (SID.Login.isNewAuth()) {
            SID.Login.authInitializer.do__2.const_.do__2(context, uri)
        } else {
            val manager = SID.Login.getManager()
            // When the flag read through manager.try_ is false, the URI goes to manager.do__3
            // unchanged and the result is always true.
            if (!(manager.try_.value as I1IIIII1II).if__2().new_.for_()) {
                manager.do__3(context, uri)
                true
            } else {
                // State and nonce are copied straight from the query, so either becomes null when
                // absent; nothing rejects that here.
                manager.if__2 = uri.getQueryParameter("state")
                manager.for_ = uri.getQueryParameter("nonce")
                manager.new_ = TypeAuthModel.OIDC_2_APP
                (manager.goto_.value as IIII11IIIII).do__2()
                manager.do__2().do__3(manager.new_)
                var authUri = uri
                // Outside the PROM stand the scheme, authority and path come from the stand's base URI
                if (manager.do__2 != StandName.PROM) {
                    // Only scheme, authority and path are replaced, so the caller's query
                    // parameters, including state and nonce, are kept on the rewritten URI.
                    val builder = authUri.buildUpon()
                    val standUri = Uri.parse((lll1lllll.catch_.value as I1IIIII1II).if__2().for_)
                        .buildUpon()
                        .build()
                    builder.scheme(standUri.scheme)
                    builder.encodedAuthority(standUri.authority)
                    builder.encodedPath(standUri.path)
                    authUri = builder.build()
                }
                manager.for_(context, authUri)
            }
        }
    }
}

/*
 * Starts a partner SSO re-login from a FragmentActivity. It expands the caller's URI and passes it
 * as a LinkInformation string to SID.AppToken.goToPartnerSSOReLogin. The new-auth path checks
 * state before nonce, stores both on the session, and only then expands and navigates. A missing
 * value reports an error and stops without navigating. The legacy path expands with manager.do__4
 * and navigates first, copying state and nonce to the manager only afterwards, without a null
 * check.
 */
package sid.sdk.init

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.lI1llll1ll
import org.koin.generated.DefaultKy.lllll1llllIl1llllll
import org.koin.generated.DefaultKy.llllllIlllllll
import sid.sdk.global.models.LinkInformation
import kotlin.jvm.internal.Lambda
import unnamed.TaskDispatcher2

internal class ReLoginAuthElkLiteLambda(
    private val activity: FragmentActivity,
    private val uri: Uri
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val handler = SID.Login.authInitializer.do__2.catch_.do__2 as llllllIlllllll
            val state = uri.getQueryParameter("state")
            if (state != null) {
                val nonce = uri.getQueryParameter("nonce")
                if (nonce != null) {
                    val session = handler.do__2 as lI1llll1ll
                    session.try_ = state
                    session.case_ = nonce
                    // Session fields are set before expansion, so the expanded URI is built after
                    // state and nonce are in place.
                    val fullUri: Uri = (handler.for_ as lllll1llllIl1llllll).do__2(uri)
                    SID.AppToken.goToPartnerSSOReLogin(activity, LinkInformation(fullUri.toString()))
                    return
                }
                TaskDispatcher2.reportError("nonce \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
                return
            }
            TaskDispatcher2.reportError("state \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
            return
        }
        val manager = SID.Login.getManager()
        val fullUri: Uri = manager.do__4(uri)
        SID.AppToken.goToPartnerSSOReLogin(activity, LinkInformation(fullUri.toString()))
        // These assignments come after the navigation call, so anything reading manager.if__2 or
        // manager.for_ during goToPartnerSSOReLogin still sees the earlier values.
        manager.if__2 = uri.getQueryParameter("state")
        manager.for_ = uri.getQueryParameter("nonce")
    }
}

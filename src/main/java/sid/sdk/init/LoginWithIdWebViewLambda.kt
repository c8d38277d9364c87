/*
 * Opens a login URI in an activity started from the Activity context and reports whether the start
 * succeeded. The new-auth path requires the state and nonce query parameters, stores them on the
 * session object, expands the URI through handler.for_ and starts the intent built by
 * II1IIIIIlI1III.do__2. The legacy path stores the same values on the manager and expands the URI
 * with manager.do__4. A missing state or nonce reports an error and returns null. Exceptions from
 * expansion or startActivity are caught and become false.
 */
package sid.sdk.init

import android.app.Activity
import android.net.Uri
import org.koin.generated.DefaultKy.II1IIIIIlI1III
import org.koin.generated.DefaultKy.lI1llll1ll
import org.koin.generated.DefaultKy.lllll1llllIl1llllll
import org.koin.generated.DefaultKy.llllllIlllllll
import kotlin.jvm.internal.Lambda
import unnamed.TaskDispatcher2

internal class LoginWithIdWebViewLambda(private val context: Activity, private val uri: Uri) :
    Lambda<Boolean?>(0), Function0<Boolean?> {

    override fun invoke(): Boolean? {
        val failed: Boolean
        if (SID.Login.isNewAuth()) {
            val handler = SID.Login.authInitializer.do__2.break_.do__2 as llllllIlllllll
            val state = uri.getQueryParameter("state")
            // State is checked before nonce, so a URI missing both reports only the state error.
            if (state == null) {
                TaskDispatcher2.reportError("state \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
                return null
            }
            val nonce = uri.getQueryParameter("nonce")
            if (nonce == null) {
                TaskDispatcher2.reportError("nonce \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
                return null
            }
            val session = handler.do__2 as lI1llll1ll
            session.try_ = state
            session.case_ = nonce
            // runCatching captures any exception from building the URI or from startActivity, such
            // as ActivityNotFoundException, so the caller sees false instead of a crash.
            failed = runCatching {
                val fullUri: Uri = (handler.for_ as lllll1llllIl1llllll).do__2(uri)
                context.startActivity(II1IIIIIlI1III.do__2(context, fullUri))
            }.isFailure
        } else {
            val manager = SID.Login.getManager()
            // Unlike the new-auth path, missing values are stored as null here and the launch
            // still goes ahead.
            manager.if__2 = uri.getQueryParameter("state")
            manager.for_ = uri.getQueryParameter("nonce")
            failed = runCatching {
                val fullUri: Uri = manager.do__4(uri)
                context.startActivity(II1IIIIIlI1III.do__2(context, fullUri))
            }.isFailure
        }
        return !failed
    }
}

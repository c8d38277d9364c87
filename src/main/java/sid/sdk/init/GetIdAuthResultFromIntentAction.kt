/*
 * Turns a redirect Intent into an auth result. SID.Login.isNewAuth() sends it either to the auth
 * initializer's callback handler or to the legacy manager's parseResult. Both paths read only
 * intent.data.
 */
package sid.sdk.init

import android.content.Intent
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.AuthCallbackHandler
import sid.sdk.auth.model.SIDResultModel
import kotlin.jvm.internal.Lambda

internal class GetIdAuthResultFromIntentAction(
    private val intent: Intent
) : Lambda<SIDResultModel>(0), Function0<SIDResultModel> {
    override fun invoke(): SIDResultModel {
        return if (SID.Login.isNewAuth()) {
            val authInitializer = SID.Login.authInitializer
            // A missing data Uri returns an empty SIDResultModel() without calling any handler;
            // the legacy path does the same.
            val uri = intent.data ?: return SIDResultModel()
            (authInitializer.useCases.authResult.handler as AuthCallbackHandler).handleRedirect(uri)
        } else {
            val manager = SID.Login.getManager()
            val uri = intent.data ?: return SIDResultModel()
            manager.parseResult(uri)
        }
    }
}

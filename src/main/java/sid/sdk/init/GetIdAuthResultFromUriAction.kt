/*
 * Parses a redirect Uri into an auth result. The new flow's callback handler takes it when
 * SID.Login.isNewAuth() is true, and the legacy manager's parseResult takes it otherwise. The Uri
 * is passed straight through.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.AuthCallbackHandler
import sid.sdk.auth.model.SIDResultModel
import kotlin.jvm.internal.Lambda

internal class GetIdAuthResultFromUriAction(
    private val uri: Uri
) : Lambda<SIDResultModel>(0), Function0<SIDResultModel> {
    override fun invoke(): SIDResultModel {
        return if (SID.Login.isNewAuth()) {
            (SID.Login.authInitializer.useCases.authResult.handler as AuthCallbackHandler).handleRedirect(uri)
        } else {
            SID.Login.getManager().parseResult(uri)
        }
    }
}

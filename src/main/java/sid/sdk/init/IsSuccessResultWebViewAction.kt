/*
 * Reports whether a WebView redirect Uri means a successful login.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class IsSuccessResultWebViewAction(
    private val uri: Uri
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return if (SID.Login.isNewAuth()) {
            SID.Login.authInitializer.useCases.successResult.isSuccess(uri)
        } else {
            // Legacy success needs a state parameter that is exactly equal, case included, to the
            // manager's stored state, and a code parameter that is present: ?state=abc&code=x
            // passes only if the stored state is abc.
            SID.Login.getManager().state.equals(uri.getQueryParameter("state"), ignoreCase = false) && uri.getQueryParameter(
                "code"
            ) != null
        }
    }
}

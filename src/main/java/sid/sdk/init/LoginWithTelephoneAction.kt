/*
 * Starts a telephone login with the given Context and Uri, going to the new flow's
 * SidLoginUriHandler or the legacy manager depending on SID.Login.isNewAuth(). It returns Unit, so
 * the outcome shows only through those handlers.
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.SidLoginUriHandler
import kotlin.jvm.internal.Lambda

internal class LoginWithTelephoneAction(
    private val context: Context,
    private val uri: Uri
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            (SID.Login.authInitializer.useCases.loginWithTelephone.handler as SidLoginUriHandler)
                .loginWithTelephone(context, uri)
        } else {
            SID.Login.getManager().loginWithTelephone(context, uri)
        }
    }
}

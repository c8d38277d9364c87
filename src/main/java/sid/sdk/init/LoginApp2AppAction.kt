/*
 * Starts an app-to-app login with the given Context and Uri, through the new flow's
 * SidLoginUriHandler or the legacy manager, depending on SID.Login.isNewAuth().
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.SidLoginUriHandler
import kotlin.jvm.internal.Lambda

internal class LoginApp2AppAction(
    private val context: Context,
    private val uri: Uri
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        if (SID.Login.isNewAuth()) {
            (SID.Login.authInitializer.useCases.loginApp2App.handler as SidLoginUriHandler).loginApp2App(context, uri)
        } else {
            SID.Login.getManager().loginApp2App(context, uri)
        }
        // Always true once the chosen handler returns; an exception from the handler propagates
        // instead.
        return true
    }
}

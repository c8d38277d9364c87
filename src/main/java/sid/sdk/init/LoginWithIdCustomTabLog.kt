/*
 * Builds the log line for a custom-tab login by appending the URI's string form after a fixed
 * prefix.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class LoginWithIdCustomTabLog(private val uri: Uri) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = buildString {
        append("LoginWithCustomTab - uri - ")
        append(uri)
    }
}

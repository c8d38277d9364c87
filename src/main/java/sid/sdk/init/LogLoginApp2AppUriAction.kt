/*
 * Produces a log line for the app-to-app login by passing the Uri and a fixed prefix to
 * CommonUtils.concatUri.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import unnamed.CommonUtils
import kotlin.jvm.internal.Lambda

internal class LogLoginApp2AppUriAction(
    private val uri: Uri
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return CommonUtils.concatUri(uri, "LoginApp2App - uri - ")
    }
}

/*
 * Produces a log line for the app-to-app bottom sheet by passing the Uri and a fixed prefix to
 * CommonUtils.concatUri.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import unnamed.CommonUtils
import kotlin.jvm.internal.Lambda

internal class LogAppBottomSheetUriAction(
    private val uri: Uri
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return CommonUtils.concatUri(uri, "App2AppBottomSheetDialogFragment - uri - ")
    }
}

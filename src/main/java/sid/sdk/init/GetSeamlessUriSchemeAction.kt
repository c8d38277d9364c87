package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.TextCodec
import kotlin.jvm.internal.Lambda

internal class GetSeamlessUriSchemeAction(
    private val uri: Uri
) : Lambda<String?>(0), Function0<String?> {
    /**
     * Returns null when the parameter is missing from the query.
     */
    override fun invoke(): String? {
        // The new and the legacy flow read the same query parameter
        return uri.getQueryParameter(TextCodec.decode("63324a6c636b6c45556d566b61584a6c5933513d"))
    }
}

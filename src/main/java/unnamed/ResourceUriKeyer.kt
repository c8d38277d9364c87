/*
 * Builds image cache keys from a URI's string form, adding the current night-mode bits for
 * android.resource URIs.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

internal class ResourceUriKeyer : CacheKeyProvider<Uri> {
    override fun key(data: Uri, options: ImageRequestOptions2): String? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs get a suffix such as -32 in night mode (UI_MODE_NIGHT_YES), so day and
            // night variants are cached apart.
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}

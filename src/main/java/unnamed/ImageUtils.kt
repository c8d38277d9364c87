/*
 * Holds stateless helpers used around image loading, covering bitmap configs, header values,
 * stream closing, MIME lookup, asset URIs and dimension sizing. Each function depends only on its
 * receiver and arguments, so the helpers can be called in any order. The fields are set once, when
 * the object is first used.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable

object ImageUtils {
    @JvmField
    val ALLOWED_CONFIGS = arrayOf(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    )

    @JvmField
    val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

    /**
     * The list is created with a capacity of 20 but holds no elements, so the headers wrap an
     * array of length zero.
     */
    @JvmField
    val EMPTY_HEADERS = HeaderValues(ArrayList<String>(20).toTypedArray())

    @JvmStatic
    fun Closeable.closeQuietly() {
        try {
            // Runtime exceptions from close still propagate, and only checked exceptions are
            // swallowed.
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null

        // The fragment, query and directories are cut first, then the text after the last dot, or
        // "" if there is no dot. For example, "dir/pic.v2.png?w=10#top" yields "png".
        val extension =
            url.substringBefore('#').substringBefore('?').substringAfterLast('/')
                .substringAfterLast('.', "")
        return getMimeTypeFromExtension(extension)
    }

    @JvmStatic
    fun Uri.isLocalAssetUri(): Boolean {
        // The URI must use the file scheme and its first path segment must be exactly
        // android_asset.
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull()?.toString() == "android_asset"
    }

    // Non-pixel dimensions resolve to the smallest or largest int depending on the mode's ordinal.
    @JvmStatic
    fun Dimension.resolveSize(size: Int) = when (this) {
        is PxDimension -> px
        else -> when (size.toSizeModeCompat()) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> ErrorReporter.reportUnknown().let { 0 }
        }
    }
}

/*
 * Builds a ScaleType from the display, passing the longer screen dimension for both arguments and
 * ignoring the continuation; equality depends only on the context.
 */
package unnamed

import android.content.Context

class ScreenSizeResolver(
    private val context: Context
) : ImageSizeResolver {

    override fun resolve(continuation: ImageLoadContinuation): Any {
        val displayMetrics = context.resources.displayMetrics
        // A 1080×2400 display gives 2400.
        val size = PixelDimension(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))

        return ScaleType(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}

package unnamed

import android.graphics.drawable.Drawable

/**
 * A load result for [request] that carries the [throwable] it ended with.
 *
 * @param drawable The image drawable to be displayed, or null if there is no image.
 * @param throwable The error of the load.
 */
class ImageResult(
    override val drawable: Drawable?,
    override val request: ImageLoadRequest,
    val throwable: Throwable,
) : LoadResult() {
    /**
     * Equality defers to each field's own equals, so two results with the same error instance and
     * request are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageResult &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable
    }

    override fun hashCode(): Int {
        // A null drawable hashes as 0. The 31-multiplier combination uses the same fields as
        // equals, keeping the two consistent.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}

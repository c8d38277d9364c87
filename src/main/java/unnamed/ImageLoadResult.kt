/*
 * Holds the outcome of an image load: the drawable, its request, a data source code, memory and
 * disk cache keys, and two flags. Equality compares all seven fields. hashCode folds the same
 * fields in the same order with a 31 multiplier, so equal results always hash alike.
 */
package unnamed

import android.graphics.drawable.Drawable

import coil.memory.MemoryCache

internal class ImageLoadResult(
    override val drawable: Drawable,
    override val request: ImageLoadRequest,
    val dataSource: Int,
    val cacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageLoadBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageLoadResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            cacheKey == other.cacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null key contributes 0, matching equals, where two null keys compare equal.
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}

/*
 * Holds the settings of one image request as a value compared field by field: cache policies for
 * memory, disk and network, transformations, precision, color flags, bitmap config and three size
 * values. equals and hashCode read the same ten fields, so equal options always hash alike. copy
 * keeps every field except sampleSize and scale, which a bit mask either keeps or resets to 1.
 */
package unnamed

import android.graphics.Bitmap

class ImageOptions(
    val memoryCachePolicy: CoroutineDispatcher2,
    val diskCachePolicy: CoroutineDispatcher2,
    val networkCachePolicy: CoroutineDispatcher2,

    val transformations: CoroutineDispatcher2,

    val precision: PrecisionPolicy,

    val colorFlags: Int,
    val bitmapConfig: Bitmap.Config,

    val sampleSize: Int,
    val scale: Int,
    val maxSize: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageOptions) return false
        return memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            transformations == other.transformations &&
            precision == other.precision &&
            colorFlags == other.colorFlags &&
            bitmapConfig == other.bitmapConfig &&
            sampleSize == other.sampleSize &&
            scale == other.scale &&
            maxSize == other.maxSize
    }

    /**
     * Each step adds a field's hash to the running total and multiplies by 31, so field order
     * counts. The two constant flags shift the result but are the same for every instance.
     */
    override fun hashCode(): Int {
        var result = memoryCachePolicy.hashCode() * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (transformations.hashCode() + result) * 31
        result = (precision.hashCode() + result) * 31
        result = (enumHashCode(colorFlags) + result) * 31
        // Constant flags are folded into the hash as well
        result = mixBooleanHash(mixBooleanHash((bitmapConfig.hashCode() + result) * 31, true, 31), false, 923521)
        result = (enumHashCode(sampleSize) + result) * 31
        result = (enumHashCode(scale) + result) * 31
        return enumHashCode(maxSize) + result
    }

    companion object {
        /** Copies [options]; [sampleSize] and [scale] are kept only where [mask] has their bit set, else they become 1. */
        @JvmStatic
        fun copy(options: ImageOptions, mask: Int): ImageOptions {
            // For example, mask 0x3000 keeps both values, 0x1000 keeps sampleSize but sets scale
            // to 1, and 0 sets both to 1.
            val sampleSize = if ((mask and 0x1000) != 0) options.sampleSize else 1
            val scale = if ((mask and 0x2000) != 0) options.scale else 1
            return ImageOptions(
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
                options.transformations,
                options.precision,
                options.colorFlags,
                options.bitmapConfig,
                sampleSize,
                scale,
                options.maxSize
            )
        }
    }
}

/*
 * Holds every setting of one image load as a value whose fields are all read-only. Hand-written
 * equals and hashCode let two requests built from the same settings compare equal and hash alike.
 * To change a request, newLoader hands it and its context to ImageLoadRequestBuilder.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.util.Arrays

class ImageLoadRequest(

    @JvmField public val context: Context,

    @JvmField public val data: Any,
    @JvmField public val target: ImageTarget?,
    @JvmField public val memoryCacheKey: MemoryCache.Key?,
    @JvmField public val config: Bitmap.Config,
    @JvmField public val width: Int,
    @JvmField public val transformations: List<*>,
    @JvmField public val fetcher: FetcherProvider,
    @JvmField public val decoder: RequestHeaders,
    @JvmField public val size: ImageSize,
    @JvmField public val allowConversionToBitmap: Boolean,
    @JvmField public val allowHardware: Boolean,
    @JvmField public val allowRgb565: Boolean,
    @JvmField public val premultipliedAlpha: Boolean,
    @JvmField public val memoryCachePolicy: Int,
    @JvmField public val diskCachePolicy: Int,
    @JvmField public val networkCachePolicy: Int,
    @JvmField public val placeholder: CoroutineDispatcher2,
    @JvmField public val error: CoroutineDispatcher2,
    @JvmField public val fallback: CoroutineDispatcher2,
    @JvmField public val transitionFactory: CoroutineDispatcher2,
    @JvmField public val precision: RequestPrecision,
    @JvmField public val scale: ScaleMode,
    @JvmField public val repeatCount: Int,
    @JvmField public val extras: RequestParameters,
    @JvmField public val lifecycle: SearchKey,
    @JvmField public val parameters: ImageOptions
) {

    companion object {
        @JvmStatic
        fun newLoader(request: ImageLoadRequest): ImageLoadRequestBuilder {
            return ImageLoadRequestBuilder(request, request.context)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoadRequest) return false
        // Two requests are equal only when all 27 constructor fields match by ==; the same
        // reference is equal at once, and a value of any other type never is.
        return context == other.context && data == other.data && target == other.target && memoryCacheKey == other.memoryCacheKey && config == other.config && width == other.width && transformations == other.transformations && fetcher == other.fetcher && decoder == other.decoder && size == other.size && allowConversionToBitmap == other.allowConversionToBitmap && allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 && premultipliedAlpha == other.premultipliedAlpha && memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy && networkCachePolicy == other.networkCachePolicy && placeholder == other.placeholder && error == other.error && fallback == other.fallback && transitionFactory == other.transitionFactory && precision == other.precision && scale == other.scale && repeatCount == other.repeatCount && extras == other.extras && lifecycle == other.lifecycle && parameters == other.parameters
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order, adding each field's hash and scaling by 31. For
        // example, a context hash of 2 gives 62, then a data hash of 3 gives (3 + 62) * 31 = 2015.
        var result = context.hashCode() * 31
        result = (data.hashCode() + result) * 31
        // Nullable target and memoryCacheKey add 0 when null. This step and the next two scale by
        // 961, which is 31 * 31.
        result = (result + (target?.hashCode() ?: 0)) * 961
        result = (result + (memoryCacheKey?.hashCode() ?: 0)) * 961
        result = (config.hashCode() + result) * 961
        // width is mapped through IntEnumHash.of, and the sum is scaled by 29791, which is 31
        // cubed. ListHash.combine then folds in the transformations list with factor 31.
        result = ListHash.combine((IntEnumHash.of(width) + result) * 29791, 31, transformations)
        // decoder adds Arrays.hashCode of its values array, so arrays holding the same elements in
        // the same order give the same hash.
        result = ((fetcher.hashCode() + result) * 31 + Arrays.hashCode(decoder.values)) * 31
        // size adds the hash of size.value. The four flags fold innermost first:
        // allowConversionToBitmap, allowHardware, allowRgb565, then premultipliedAlpha.
        result = HashCombiner.combineBoolean(
            HashCombiner.combineBoolean(
                HashCombiner.combineBoolean(
                    HashCombiner.combineBoolean(
                        HashCombiner.combineObject(size.value, result, 31),
                        allowConversionToBitmap,
                        31
                    ),
                    allowHardware,
                    31
                ),
                allowRgb565,
                31
            ),
            premultipliedAlpha,
            31
        )
        result = (IntEnumHash.of(memoryCachePolicy) + result) * 31
        result = (IntEnumHash.of(diskCachePolicy) + result) * 31
        result = (IntEnumHash.of(networkCachePolicy) + result) * 31
        result = (placeholder.hashCode() + result) * 31
        result = (error.hashCode() + result) * 31
        result = (fallback.hashCode() + result) * 31
        result = (transitionFactory.hashCode() + result) * 31
        result = (precision.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        result = (IntEnumHash.of(repeatCount) + result) * 31
        // extras is hashed through its entries collection, not the extras object itself.
        result = HashCombiner.combineObject(extras.entries, result, -1807454463)
        result = (lifecycle.hashCode() + result) * 31
        // The last field is added with no further multiplication. Int arithmetic wraps on overflow
        // throughout, which a hash tolerates.
        return parameters.hashCode() + result
    }
}

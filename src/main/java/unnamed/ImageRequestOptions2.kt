/*
 * Bundles the options of one image request: context, bitmap config, a ScaleType held as
 * colorSpace, scale, three decoding flags, headers, two parameter holders and three integer cache
 * policies. equals and hashCode cover every field, and copyWithArgb8888 builds a copy that differs
 * only in config.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

class ImageRequestOptions2(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ScaleType,
    val scale: Int,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val headers: Headers,
    val parameters: ImageParameters,
    val extras: Parameters,
    val memoryCachePolicy: Int,
    val diskCachePolicy: Int,
    val networkCachePolicy: Int,
) {

    /**
     * Context takes part too, so options built for different Contexts never compare equal even
     * when all other fields match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is ImageRequestOptions2
                && this.context == other.context
                && this.config == other.config
                && (this.colorSpace == other.colorSpace)
                && this.scale == other.scale
                && this.allowInexactSize == other.allowInexactSize
                && this.allowRgb565 == other.allowRgb565
                && this.premultipliedAlpha == other.premultipliedAlpha
                && this.headers == other.headers
                && this.parameters == other.parameters
                && this.extras == other.extras
                && this.memoryCachePolicy == other.memoryCachePolicy
                && this.diskCachePolicy == other.diskCachePolicy
                && this.networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step adds a field's hash to the running total and multiplies by 31; 961 is 31
        // squared and acts like one extra empty slot. Example: context hash 1 and config hash 2
        // give 1*31 = 31, then (2 + 31) * 961 = 31713.
        val hashCode = this.context.hashCode() * 31
        val hashCode2 = (this.config.hashCode() + hashCode) * 961
        val hashCode3 = (this.colorSpace.hashCode() + hashCode2) * 31
        // Headers are hashed by the content of their values array, not by identity, so two header
        // sets with equal elements add the same amount.
        val hashCode4 = (HashMixing.mixBoolean(
            HashMixing.mixBoolean(
                HashMixing.mixBoolean((HashSupport.intValueHash(this.scale) + hashCode3) * 31, this.allowInexactSize, 31),
                this.allowRgb565,
                31
            ),
            this.premultipliedAlpha,
            961
        ) + this.headers.values.contentHashCode()) * 31
        // parameters and extras feed in only their values, each through mixObject with the same
        // factor 31.
        val hashCode5 = HashMixing.mixObject(this.parameters.values, hashCode4, 31)
        val hashCode6 = HashMixing.mixObject(this.extras.values, hashCode5, 31)
        val hashCode7 = (HashSupport.intValueHash(this.memoryCachePolicy) + hashCode6) * 31
        val hashCode8 = (HashSupport.intValueHash(this.diskCachePolicy) + hashCode7) * 31
        // The last policy is added without a final multiply, ending the chain.
        return HashSupport.intValueHash(this.networkCachePolicy) + hashCode8
    }

    companion object {
        // Same options, with the bitmap config forced to ARGB_8888.
        @JvmStatic
        fun copyWithArgb8888(options: ImageRequestOptions2): ImageRequestOptions2 {
            // All other fields are passed as the same references, so the copy shares its headers,
            // parameters and extras objects with the source.
            return ImageRequestOptions2(
                options.context,
                Bitmap.Config.ARGB_8888,
                options.colorSpace,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.headers,
                options.parameters,
                options.extras,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy
            )
        }
    }
}

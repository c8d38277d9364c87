/*
 * Produces a new DrawableSource whose drawable is a BitmapDrawable with an allowed bitmap config.
 * A BitmapDrawable keeps its own bitmap unless that config is outside ImageUtils.allowedConfigs.
 * Any other drawable is rendered through BitmapConverter using the request's config, color space,
 * scale and inexact-size flag.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

suspend fun scaleDrawable(provider:DrawableProvider, source:DrawableSource, originalSpec:ImageRequestOptions2, images:List<Image?>, scaler:ScalerHolder, resourcesHolder:ImageLoadRequest):DrawableSource? {
    var bitmap: Bitmap
    
    val drawable = source.drawable
    return run scope@ { if (drawable is BitmapDrawable) {
        bitmap = drawable.bitmap
        val config = bitmap.config
        var fallbackConfig = config
        // Bitmap.config can be null, so such a bitmap is checked as ARGB_8888 and is kept if that
        // config is allowed.
        if(config == null) { fallbackConfig = Bitmap.Config.ARGB_8888 }
        if (!ArrayUtils.contains(fallbackConfig, ImageUtils.allowedConfigs)) {
            bitmap = BitmapConverter.convert(drawable, originalSpec.config, originalSpec.colorSpace, originalSpec.scale, originalSpec.allowInexactSize)
        }
        
    } else {bitmap = BitmapConverter.convert(drawable, originalSpec.config, originalSpec.colorSpace, originalSpec.scale, originalSpec.allowInexactSize)
        
    }
    val length = images.size
    for (i in 0 until length) {
        if (images[i] != null) {
            throw ClassCastException()
            return@scope null
        }
        // A null entry cannot be applied to the bitmap.
        throw NullPointerException()
    }
    val resources = resourcesHolder.context.resources
    // The sampled flag, data source and cache key carry over unchanged; only the drawable is
    // replaced, built with the request context's resources.
    return@scope DrawableSource(BitmapDrawable(resources, bitmap), source.isSampled, source.dataSource, source.cacheKey)
}}

/*
 * Scales a bitmap so it covers the requested size and crops the overflow, placing the visible
 * window by fractional offsets, as a Glide bitmap transformation. transform takes a pooled bitmap
 * of the target size and drawCropped draws the scaled source into it. If drawCropped returns the
 * source unchanged, the pooled bitmap goes back to the pool. The disk cache key joins fixed bytes
 * with both percentages, so each offset pair caches separately.
 */
package ru.talvira.app.utils.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * With the defaults, the crop is centred horizontally and kept at the top vertically.
 */
class TopRightCropTransformation(
    private val xPercentage: Float = 0.5f,
    private val yPercentage: Float = 0.0f,
) : BitmapTransformation() {

    private fun drawCropped(
        recycled: Bitmap,
        toCrop: Bitmap,
        width: Int,
        height: Int,
        xPercentage: Float,
        yPercentage: Float
    ): Bitmap {
        // Returning the source itself, not the pooled bitmap, is how transform learns that no
        // drawing happened.
        if (toCrop.width == width && toCrop.height == height) return toCrop

        // Scale to fill the target, then shift the overflow by the given percentages.
        val scale: Float
        var dx = 0f
        var dy = 0f
        val m = Matrix()
        // Cross-multiplying compares aspect ratios without division. For a 200x100 source and a
        // 100x100 target, 20000 > 10000, so scale = 1.0 and dx = (100 - 200) * 0.5 = -50. That
        // keeps source columns 50 to 150.
        if (toCrop.width * height > width * toCrop.height) {
            scale = height.toFloat() / toCrop.height.toFloat()
            dx = (width - toCrop.width * scale) * xPercentage
        } else {
            scale = width.toFloat() / toCrop.width.toFloat()
            dy = (height - toCrop.height * scale) * yPercentage
        }
        m.setScale(scale, scale)
        // Both offsets are shifted by half a pixel before drawing.
        m.postTranslate((dx + 0.5f), (dy + 0.5f))

        // Copies the source's alpha setting onto the pooled bitmap, so transparency matches
        // whatever that bitmap was last used for.
        TransformationUtils.setAlpha(toCrop, recycled)
        val paint =
            Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas = Canvas(recycled)
        canvas.drawBitmap(toCrop, m, paint)
        return recycled
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
        messageDigest.update("$xPercentage,$yPercentage".toByteArray(Charsets.UTF_8))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The pooled bitmap uses the source's config, so the copy keeps the same pixel format.
        val recycled: Bitmap = pool.get(outWidth, outHeight, toTransform.config)
        val result = drawCropped(recycled, toTransform, outWidth, outHeight,
            xPercentage, yPercentage
        )

        if (recycled != result) {
            pool.put(recycled)
        }

        return result
    }

    companion object {
        private val keyBytes = "ru.talvira.app.utils.TopRightCropTransformation".toByteArray(Charsets.UTF_8)
    }
}

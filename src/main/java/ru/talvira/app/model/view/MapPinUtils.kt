/*
 * Renders a drawable resource into a new bitmap with a soft dark shadow underneath. The drawable
 * is first drawn at its intrinsic size into a mask bitmap. That mask is then drawn twice onto a
 * taller canvas: once tinted black with a shadow layer, then once unchanged on top. The mask is
 * recycled before returning, and a missing drawable throws RuntimeException.
 */
package ru.talvira.app.model.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.core.content.ContextCompat

import ru.talvira.app.screens.AppScreen

fun AppScreen<*>.createPinBitmap(drawableId: Int, cachedDensity: Float): Bitmap {
    // The blur radius and the downward shadow offset both scale with density: at density 3 each is
    // about 8 px.
    val shadowSize = 2.67f * cachedDensity
    val shadowOffset = shadowSize

    return ContextCompat.getDrawable(requireContext(), drawableId)?.let { originalDrawable ->
        val maskBitmap = Bitmap.createBitmap(
            originalDrawable.intrinsicWidth,
            originalDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        with(Canvas(maskBitmap)) {
            originalDrawable.setBounds(0, 0, width, height)
            originalDrawable.draw(this)
        }

        // Adds the offset, truncated to whole pixels, below the image so the shifted shadow has
        // room.
        val bitmap = Bitmap.createBitmap(
            originalDrawable.intrinsicWidth,
            originalDrawable.intrinsicHeight + shadowOffset.toInt(),
            Bitmap.Config.ARGB_8888
        )

        with(Canvas(bitmap)) {
            // Shadow pass: the image tinted black with a soft shadow, then the original on top
            val paint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                setShadowLayer(shadowSize, 0f, shadowOffset, 0x1a000000)
            }
            drawBitmap(maskBitmap, 0f, 0f, paint)
            drawBitmap(maskBitmap, 0f, 0f, null)
        }

        maskBitmap.recycle()

        bitmap
    } ?: throw RuntimeException("Failed to load image")
}

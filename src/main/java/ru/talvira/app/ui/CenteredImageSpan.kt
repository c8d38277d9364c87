/*
 * Draws a drawable inline in text, centred vertically between the line's top and bottom. It also
 * enlarges the line's font metrics so the line is at least as tall as the drawable. Text layout
 * calls getSize, which adjusts the metrics and returns the span's width, and later calls draw,
 * which translates the canvas to that centre.
 */
package ru.talvira.app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(
    private val drawable: Drawable,
    verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BOTTOM,
) : DynamicDrawableSpan(verticalAlignment) {

    /**
     * A weak reference, so the cache never keeps the drawable alive. getDrawable returns the
     * constructor's drawable if the reference has been cleared.
     */
    private var cachedDrawableRef: WeakReference<Drawable>? = null

    private fun getCachedDrawable(): Drawable {
        val ref = cachedDrawableRef
        val drawable = ref?.get()
        if (drawable != null) {
            return drawable
        }

        return getDrawable().also {
            cachedDrawableRef = WeakReference(it)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = getCachedDrawable()
        val save = canvas.save()
        try {
            // Example: top 0, bottom 40, drawable height 20 translate y by 10, leaving 10 pixels
            // above and below the image.
            canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f);
            drawable.draw(canvas)
        } finally {
            // Restoring to the saved count undoes the translation even if drawing throws, so later
            // spans draw at their own origin.
            canvas.restoreToCount(save)
        }
    }

    override fun getDrawable(): Drawable {
        return this.drawable
    }

    private var extraSpace: Int = 0
    private var descent: Int = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val bounds = getCachedDrawable().bounds
        if (fm != null) {
            val contentHeight = bounds.bottom

            val lineHeight = fm.descent - fm.ascent
            // Values are recorded only when the drawable is at least as tall as the line.
            // Otherwise the values from the last call that was tall enough are reused, or 0 before
            // any such call.
            if (contentHeight - lineHeight >= 0) {
                this.descent = fm.descent
                this.extraSpace = contentHeight - lineHeight
            }

            // Fit the line metrics to the drawable's height.
            fm.descent = extraSpace / 2 + this.descent
            fm.bottom = fm.descent
            fm.ascent = -1 * contentHeight + fm.descent
            fm.top = fm.ascent
        }
        // The width is the right edge of the drawable's bounds, so bounds must be set on the
        // drawable before layout.
        return bounds.right
    }
}

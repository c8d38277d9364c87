/*
 * ImageView that scales its drawable uniformly to cover the padded area with its top-left corner
 * fixed, so any excess is cut off at the right or bottom. The matrix is recomputed whenever the
 * frame is set or layout runs.
 */
package ru.cyrafen.talvira.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX is required for imageMatrix to control drawing.
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        recomputeImgMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        recomputeImgMatrix()
        return super.setFrame(l, t, r, b)
    }

    private fun recomputeImgMatrix() {
        val drawable = drawable ?: return
        val m = imageMatrix
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        // Takes the larger scale so both dimensions are covered; e.g. a 200x100 drawable in a
        // 100x100 area gives ratio 1.0, cutting off the right half.
        val ratio = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            viewHeight.toFloat() / drawableHeight
        } else {
            viewWidth.toFloat() / drawableWidth
        }
        m.setScale(ratio, ratio)
        imageMatrix = m
    }
}

/*
 * Reads size, spacing, padding, minimum-size and font attributes from a text style resource into
 * an immutable value. fromTextStyle resolves them through the context's theme, copies them into
 * the constructor, then recycles the typed array.
 */
package ru.talvira.app.ui

import android.content.Context
import androidx.annotation.StyleRes

data class UIAttributes(
    val textSize: Float,
    val letterSpacing: Float,
    val paddingLeft: Float,
    val paddingRight: Float,
    val minWidth: Float,
    val minHeight: Float,
    val fontFamily: String
) {
    companion object {
        fun fromTextStyle(context: Context, @StyleRes textStyleId: Int): UIAttributes {
            val typedArray = context.obtainStyledAttributes(textStyleId, intArrayOf(
                android.R.attr.textSize, android.R.attr.paddingLeft, android.R.attr.paddingRight,
                android.R.attr.minWidth, android.R.attr.minHeight,
                android.R.attr.fontFamily, android.R.attr.letterSpacing
            ))
            // Arguments follow field order, not array order, so letterSpacing comes from index 6.
            // Dimensions are in pixels, and any attribute the style lacks yields -1.
            return UIAttributes(
                typedArray.getDimension(0, -1f),
                typedArray.getFloat(6, -1f),
                typedArray.getDimension(1, -1f),
                typedArray.getDimension(2, -1f),
                typedArray.getDimension(3, -1f),
                typedArray.getDimension(4, -1f),
                typedArray.getString(5) ?: ""
            ).also { typedArray.recycle() }
        }
    }
}

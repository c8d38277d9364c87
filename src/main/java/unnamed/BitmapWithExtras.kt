/*
 * Pairs a decoded Bitmap with an untyped map of extras, printed as Value.
 */
package unnamed

import android.graphics.Bitmap

data class BitmapWithExtras(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}

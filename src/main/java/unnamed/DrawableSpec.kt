/*
 * Holds a drawable together with its visibility flag and integer tint.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableSpec(
    val drawable: Drawable,
    val visible: Boolean,
    val tint: Int,
) : DrawableSpecBase()

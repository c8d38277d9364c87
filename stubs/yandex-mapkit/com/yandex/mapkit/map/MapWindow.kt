// Stand-in for Yandex MapKit (not served by the registry): the window a map view shows its map in. Sizes are
// the view's, in dp; a view not laid out yet counts as the size of the screen.
package com.yandex.mapkit.map

import android.view.View
import com.yandex.mapkit.ScreenRect

class MapWindow internal constructor(private val view: View) {
    val map = Map(this)

    /** The part of the view the camera target is centred in; null means the whole view. */
    var focusRect: ScreenRect? = null

    internal val density: Double get() = view.resources.displayMetrics.density.toDouble()

    internal fun redraw() = view.invalidate()

    internal fun widthDp(): Double =
        (if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels) / density

    internal fun heightDp(): Double =
        (if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels) / density

    internal fun focusX(): Double = focusRect?.let { (it.topLeft.x + it.bottomRight.x) / 2 / density } ?: (widthDp() / 2)

    internal fun focusY(): Double = focusRect?.let { (it.topLeft.y + it.bottomRight.y) / 2 / density } ?: (heightDp() / 2)

    internal fun focusWidthDp(): Double = focusRect?.let { (it.bottomRight.x - it.topLeft.x) / density } ?: widthDp()

    internal fun focusHeightDp(): Double = focusRect?.let { (it.bottomRight.y - it.topLeft.y) / density } ?: heightDp()
}

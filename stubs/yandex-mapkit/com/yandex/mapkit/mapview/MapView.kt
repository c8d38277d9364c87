// Stand-in for Yandex MapKit (not served by the registry): the map view. It draws no map, only the placemarks'
// icons where the camera puts them (a higher z-index on top); a tap on an icon goes to the placemark's tap
// listeners, a tap elsewhere to the map's input listeners. It owns the map window; with no tiles to load, the
// start/stop calls of the screen that holds it have nothing to do.
package com.yandex.mapkit.mapview

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.PlacemarkMapObject

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapWindow = MapWindow(this)

    init {
        setWillNotDraw(false)
    }

    fun onStart() {
    }

    fun onStop() {
    }

    /** The placemarks with an icon, lowest z-index first, each with where its icon stands on the view, in pixels. */
    internal fun icons(): List<Pair<PlacemarkMapObject, RectF>> {
        val map = mapWindow.map
        val density = mapWindow.density.toFloat()
        return map.mapObjects.placemarks().sortedBy { it.iconStyle.getZIndex() ?: 0f }.mapNotNull { placemark ->
            val image = placemark.icon?.getImage() ?: return@mapNotNull null
            val scale = placemark.iconStyle.getScale() ?: 1f
            val anchor = placemark.iconStyle.getAnchor()
            val w = image.width * scale
            val h = image.height * scale
            val at = map.toScreen(placemark.geometry)
            val left = at.x * density - w * (anchor?.x ?: 0.5f)
            val top = at.y * density - h * (anchor?.y ?: 0.5f)
            placemark to RectF(left, top, left + w, top + h)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((placemark, rect) in icons()) canvas.drawBitmap(placemark.icon!!.getImage(), null, rect, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) tapAt(event.x, event.y)
        return true
    }

    private fun tapAt(x: Float, y: Float) {
        performClick()
        val hit = icons().lastOrNull { it.second.contains(x, y) }?.first
        if (hit != null) {
            hit.tap(hit.geometry)
        } else {
            val density = mapWindow.density
            mapWindow.map.tap(x / density, y / density)
        }
    }
}

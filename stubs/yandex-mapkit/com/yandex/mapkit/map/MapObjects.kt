// Stand-in for Yandex MapKit (not served by the registry): map objects, kept in memory with their listeners.
// Nothing is drawn. Removing an object, or clearing its collection, makes it invalid, as in MapKit.
package com.yandex.mapkit.map

import android.graphics.PointF
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

abstract class MapObject internal constructor() {
    private var valid = true
    private val tapListeners = ArrayList<MapObjectTapListener>()

    var userData: Any? = null

    val isValid: Boolean get() = valid

    fun addTapListener(listener: MapObjectTapListener) {
        if (listener !in tapListeners) tapListeners.add(listener)
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners.remove(listener)
    }

    internal open fun invalidate() {
        valid = false
        tapListeners.clear()
    }
}

open class MapObjectCollection internal constructor() : MapObject() {
    private val children = ArrayList<MapObject>()

    fun addPlacemark(point: Point, image: ImageProvider, style: IconStyle): PlacemarkMapObject =
        add(PlacemarkMapObject(point).apply { setIcon(image, style) })

    /** Creates a placemark and lets the callback set it up before it joins the collection. */
    fun addPlacemark(callback: PlacemarkCreatedCallback): PlacemarkMapObject {
        val placemark = PlacemarkMapObject(Point())
        callback.onPlacemarkCreated(placemark)
        return add(placemark)
    }

    fun remove(mapObject: MapObject) {
        if (children.remove(mapObject)) mapObject.invalidate()
    }

    fun clear() {
        val removed = ArrayList(children)
        children.clear()
        removed.forEach { it.invalidate() }
    }

    private fun <T : MapObject> add(mapObject: T): T {
        check(isValid) { "Map object collection is no longer valid" }
        children.add(mapObject)
        return mapObject
    }

    override fun invalidate() {
        clear()
        super.invalidate()
    }
}

/** The map's own collection; it stays valid as long as the map exists. */
class RootMapObjectCollection internal constructor() : MapObjectCollection()

class PlacemarkMapObject internal constructor(var geometry: Point) : MapObject() {
    private var icon: ImageProvider? = null
    private var iconStyle = IconStyle()

    fun setIcon(image: ImageProvider) {
        icon = image
    }

    fun setIcon(image: ImageProvider, style: IconStyle) {
        icon = image
        iconStyle = style
    }
}

/** How a placemark's icon is placed: anchor (fractions of the icon), z-index and scale. */
class IconStyle {
    private var anchor: PointF? = null
    private var zIndex: Float? = null
    private var scale: Float? = null

    fun getAnchor(): PointF? = anchor

    fun setAnchor(anchor: PointF?): IconStyle = apply { this.anchor = anchor }

    fun getZIndex(): Float? = zIndex

    fun setZIndex(zIndex: Float?): IconStyle = apply { this.zIndex = zIndex }

    fun getScale(): Float? = scale

    fun setScale(scale: Float?): IconStyle = apply { this.scale = scale }
}

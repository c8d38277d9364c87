// Stand-in for Yandex MapKit (not served by the registry): map objects, kept in memory with their listeners.
// The map view draws the placemarks and hands a tap to the placemark's listeners, then to its collections'.
// Removing an object, or clearing its collection, makes it invalid, as in MapKit.
package com.yandex.mapkit.map

import android.graphics.PointF
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

abstract class MapObject internal constructor() {
    private var valid = true
    private val tapListeners = ArrayList<MapObjectTapListener>()
    internal var parent: MapObjectCollection? = null

    var userData: Any? = null

    val isValid: Boolean get() = valid

    fun addTapListener(listener: MapObjectTapListener) {
        if (listener !in tapListeners) tapListeners.add(listener)
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners.remove(listener)
    }

    /** A tap on [target] goes to this object's listeners, then up to its collections', until one of them takes it. */
    internal fun tap(point: Point, target: MapObject = this): Boolean =
        ArrayList(tapListeners).any { it.onMapObjectTap(target, point) } || parent?.tap(point, target) == true

    internal open fun changed() {
        parent?.changed()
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
        if (children.remove(mapObject)) {
            mapObject.invalidate()
            changed()
        }
    }

    fun clear() {
        val removed = ArrayList(children)
        children.clear()
        removed.forEach { it.invalidate() }
        changed()
    }

    /** The placemarks of this collection and of the collections in it, in the order they were added. */
    internal fun placemarks(): List<PlacemarkMapObject> = children.flatMap {
        if (it is MapObjectCollection) it.placemarks() else listOfNotNull(it as? PlacemarkMapObject)
    }

    private fun <T : MapObject> add(mapObject: T): T {
        check(isValid) { "Map object collection is no longer valid" }
        children.add(mapObject)
        mapObject.parent = this
        changed()
        return mapObject
    }

    override fun invalidate() {
        clear()
        super.invalidate()
    }
}

/** The map's own collection; it stays valid as long as the map exists, and a change to it redraws the view. */
class RootMapObjectCollection internal constructor(private val onChange: () -> Unit) : MapObjectCollection() {
    override fun changed() = onChange()
}

class PlacemarkMapObject internal constructor(geometry: Point) : MapObject() {
    internal var icon: ImageProvider? = null
        private set
    internal var iconStyle = IconStyle()
        private set

    var geometry: Point = geometry
        set(value) {
            field = value
            changed()
        }

    fun setIcon(image: ImageProvider) {
        icon = image
        changed()
    }

    fun setIcon(image: ImageProvider, style: IconStyle) {
        icon = image
        iconStyle = style
        changed()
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

// Stand-in for Yandex MapKit (not served by the registry): the map of a map window. It renders no map (the view
// draws only the placemarks); it holds the camera, the map objects and the listeners. Camera moves are applied at
// once (an animation is not played) and reported to the camera listeners as finished moves made by the
// application. The visible region is worked out from the camera and the view's size with the Web Mercator
// projection (256-unit tiles, in dp).
package com.yandex.mapkit.map

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import org.json.JSONArray
import org.json.JSONException
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class Map internal constructor(private val window: MapWindow) {
    interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    private var position = CameraPosition(Point(), MIN_ZOOM, 0f, 0f)
    private val cameraListeners = ArrayList<CameraListener>()
    private val inputListeners = ArrayList<InputListener>()
    private var mapLoadedListener: MapLoadedListener? = null
    private var mapStyle: String? = null
    private var rotateGesturesEnabled = true
    private var tiltGesturesEnabled = true

    val mapObjects = RootMapObjectCollection { window.redraw() }

    val cameraPosition: CameraPosition get() = position

    val visibleRegion: VisibleRegion get() = visibleRegion(position)

    fun move(cameraPosition: CameraPosition) {
        apply(cameraPosition)
    }

    fun move(cameraPosition: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        apply(cameraPosition)
        cameraCallback?.onMoveFinished(true)
    }

    private fun apply(cameraPosition: CameraPosition) {
        val zoom = cameraPosition.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        val tilt = cameraPosition.tilt.coerceIn(0f, MAX_TILT)
        val azimuth = ((cameraPosition.azimuth % 360f) + 360f) % 360f
        position = CameraPosition(cameraPosition.target, zoom, azimuth, tilt)
        for (listener in ArrayList(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true)
        }
        window.redraw()
    }

    /** Where a point is on the view, in dp, for the current camera. */
    internal fun toScreen(point: Point): PointF {
        val scale = worldSize(position.zoom)
        val ux = (x(point.longitude) - x(position.target.longitude)) * scale
        val uy = (y(point.latitude) - y(position.target.latitude)) * scale
        val a = Math.toRadians(position.azimuth.toDouble())
        return PointF((window.focusX() + ux * cos(a) + uy * sin(a)).toFloat(), (window.focusY() - ux * sin(a) + uy * cos(a)).toFloat())
    }

    /** A tap on the view where no placemark is, at a point given in dp, goes to the input listeners. */
    internal fun tap(xDp: Double, yDp: Double) {
        val point = toPoint(position, xDp, yDp)
        for (listener in ArrayList(inputListeners)) listener.onMapTap(this, point)
    }

    /** The point shown at a place of the view, in dp, for a camera position. */
    private fun toPoint(cameraPosition: CameraPosition, sx: Double, sy: Double): Point {
        val scale = worldSize(cameraPosition.zoom)
        val dx = sx - window.focusX()
        val dy = sy - window.focusY()
        val a = Math.toRadians(cameraPosition.azimuth.toDouble())
        val wx = x(cameraPosition.target.longitude) + (dx * cos(a) - dy * sin(a)) / scale
        val wy = y(cameraPosition.target.latitude) + (dx * sin(a) + dy * cos(a)) / scale
        return Point(latitude(wy.coerceIn(0.0, 1.0)), longitude(wx))
    }

    /** The corners the view shows for a camera position; the target sits at the focus point. */
    fun visibleRegion(cameraPosition: CameraPosition): VisibleRegion {
        val w = window.widthDp()
        val h = window.heightDp()
        return VisibleRegion(toPoint(cameraPosition, 0.0, 0.0), toPoint(cameraPosition, w, 0.0),
            toPoint(cameraPosition, 0.0, h), toPoint(cameraPosition, w, h))
    }

    /** The camera position that shows the whole geometry in the focus area, keeping the camera's turn and tilt. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val points = geometry.points
        if (points.isEmpty()) return position
        val xs = points.map { x(it.longitude) }
        val ys = points.map { y(it.latitude) }
        val minX = xs.min()
        val maxX = xs.max()
        val minY = ys.min()
        val maxY = ys.max()
        val target = Point(latitude((minY + maxY) / 2), longitude((minX + maxX) / 2))
        val spanX = (maxX - minX) * TILE
        val spanY = (maxY - minY) * TILE
        val zoomX = if (spanX > 0) log2(window.focusWidthDp() / spanX) else MAX_ZOOM.toDouble()
        val zoomY = if (spanY > 0) log2(window.focusHeightDp() / spanY) else MAX_ZOOM.toDouble()
        val zoom = min(zoomX, zoomY).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
        return CameraPosition(target, zoom, position.azimuth, position.tilt)
    }

    fun addCameraListener(listener: CameraListener) {
        if (listener !in cameraListeners) cameraListeners.add(listener)
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners.remove(listener)
    }

    fun addInputListener(listener: InputListener) {
        if (listener !in inputListeners) inputListeners.add(listener)
    }

    fun removeInputListener(listener: InputListener) {
        inputListeners.remove(listener)
    }

    /** There are no tiles to load: the listener hears that the map has loaded on the main thread's next turn. */
    fun setMapLoadedListener(listener: MapLoadedListener?) {
        mapLoadedListener = listener
        if (listener != null) {
            Handler(Looper.getMainLooper()).post {
                if (mapLoadedListener === listener) listener.onMapLoaded(MapLoadStatistics())
            }
        }
    }

    /** Takes a style (a JSON array of style rules); false, and the style unchanged, when it is not one. */
    fun setMapStyle(style: String): Boolean {
        try {
            JSONArray(style)
        } catch (e: JSONException) {
            return false
        }
        mapStyle = style
        return true
    }

    fun setRotateGesturesEnabled(enabled: Boolean) {
        rotateGesturesEnabled = enabled
    }

    fun setTiltGesturesEnabled(enabled: Boolean) {
        tiltGesturesEnabled = enabled
    }

    private companion object {
        const val TILE = 256.0
        const val MIN_ZOOM = 0f
        const val MAX_ZOOM = 21f
        const val MAX_TILT = 70f

        fun worldSize(zoom: Float): Double = TILE * Math.pow(2.0, zoom.toDouble())

        /** Web Mercator: longitude to 0..1 from west to east. */
        fun x(longitude: Double): Double = (longitude + 180.0) / 360.0

        /** Web Mercator: latitude to 0..1 from north to south. */
        fun y(latitude: Double): Double {
            val s = sin(Math.toRadians(max(-85.0511, min(85.0511, latitude))))
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
        }

        fun longitude(x: Double): Double = x * 360.0 - 180.0

        fun latitude(y: Double): Double = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
    }
}

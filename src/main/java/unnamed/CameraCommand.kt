package unnamed

import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point

/**
 * A camera move that a map view model asks of its map ([BasePresenter.applyCamera] carries it out).
 */
sealed interface CameraCommand

/** Move to [point] at [zoom], at once. */
class MoveCameraCommand(val point: Point, val zoom: Float) : CameraCommand

/** Move to [point], keeping the zoom. */
class MapCameraRequest(val animation: MapAnimation, val point: Point) : CameraCommand

/** Move smoothly to [point], keeping the zoom. */
class PointMoveAction(val point: Point) : CameraCommand

/** Move to [point] and zoom in by [zoomBy] levels. */
class ZoomRequest(val animation: MapAnimation, val point: Point, val zoomBy: Float) : CameraCommand

/** Fit the camera to [shape]. */
class RegionShape(val shape: Geometry, val animated: Boolean) : CameraCommand

/** The command as it is sent through [BasePresenter.commands]. */
class CameraMoveAction(val command: CameraCommand)

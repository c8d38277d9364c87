/*
 * Camera closing state with an optional failure, null when none.
 */
package unnamed

internal data class CameraStateClosing(val cameraErrorCode: CameraFailure?) : CameraState()

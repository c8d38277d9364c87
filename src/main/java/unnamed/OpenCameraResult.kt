/*
 * Pairs an optional CameraCallback with an optional CameraFailure, both defaulting to null.
 */
package unnamed

internal data class OpenCameraResult(
    val cameraState: CameraCallback? = null,
    val errorCode: CameraFailure? = null
)

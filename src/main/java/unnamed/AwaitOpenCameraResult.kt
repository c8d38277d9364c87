/*
 * Holds the outcome of waiting for a camera to open: an optional device wrapper and an optional
 * camera callback, either of which may be null. Equality and hashing are value-based over both
 * fields.
 */
package unnamed

class AwaitOpenCameraResult(
    val cameraDeviceWrapper: CameraDeviceWrapper?,
    val androidCameraState: CameraCallback?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwaitOpenCameraResult) return false

        if (cameraDeviceWrapper != other.cameraDeviceWrapper) return false
        if (androidCameraState != other.androidCameraState) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver yields 0 for null, so a result with no device
        // still hashes without throwing.
        var result: Int = cameraDeviceWrapper.hashCode()
        result = 31 * result + androidCameraState.hashCode()
        return result
    }

    override fun toString(): String =
        "AwaitOpenCameraResult(cameraDeviceWrapper=$cameraDeviceWrapper, androidCameraState=$androidCameraState)"
}

/*
 * Groups a camera session with its processor and capture sequence processor.
 */
package unnamed

internal data class ConfiguredCameraCaptureSession(
    val session: CameraSession3,
    val processor: Processor,
    val captureSequenceProcessor: CaptureSequenceProcessor,
)

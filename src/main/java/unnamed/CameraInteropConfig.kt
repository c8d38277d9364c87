/*
 * Bundles three nullable camera settings: device state callback, capture session listener and an
 * open-retry timeout.
 */
package unnamed

import android.hardware.camera2.CameraDevice

data class CameraInteropConfig(val cameraDeviceStateCallback: CameraDevice.StateCallback?, val cameraCaptureSessionListener: CaptureSessionListener?, val cameraOpenRetryMaxTimeoutNs: bl3?)

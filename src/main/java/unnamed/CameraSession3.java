/*
 * Declares a camera capture session over camera2 requests. Single, burst and repeating captures
 * each report through a CaptureCallback and return an Integer. The session also exposes its
 * device, its reprocessing input surface and whether it is open, and it is closed through
 * AutoCloseable.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CameraSession3 extends ValueProvider, AutoCloseable {
    /**
     * Every capture method may throw the camera2 CameraAccessException to its caller.
     */
    Integer capture(CaptureRequest captureRequest, CaptureCallback captureCallback) throws CameraAccessException;

    Integer captureBurst(ArrayList arrayList, CaptureCallback captureCallback) throws CameraAccessException;

    CameraDeviceHandle getCameraDevice();

    Surface getInputSurface();

    boolean isOpen();

    boolean isReprocessing();

    boolean isSurfaceSupported(List list);

    Integer setRepeatingBurst(ArrayList arrayList, CaptureCallback captureCallback) throws CameraAccessException;

    Integer setRepeatingRequest(CaptureRequest captureRequest, CaptureCallback captureCallback) throws CameraAccessException;
}

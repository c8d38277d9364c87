/*
 * Holds an optional camera executor with value equality: two configs are equal exactly when their
 * executors are equal.
 */
package unnamed

import java.util.concurrent.Executor

class ThreadConfig(cameraExecutor: CameraTaskExecutor? = null) {
    /**
     * Stored as a plain Executor; null hashes to 0.
     */
    val cameraExecutor: Executor? = cameraExecutor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadConfig) return false
        return cameraExecutor == other.cameraExecutor
    }

    // The remaining configuration values are always null, so only the camera executor contributes (31^3).
    override fun hashCode(): Int = (cameraExecutor?.hashCode() ?: 0) * 29791

    override fun toString(): String =
        "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" +
            cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)"
}

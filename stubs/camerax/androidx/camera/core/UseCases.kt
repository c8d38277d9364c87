// Stand-in for androidx.camera:camera-core (CameraX, not served by the registry). The stand-in device has a
// camera to bind to but produces no frames: a preview gets no surface request and an analyzer gets no image.
package androidx.camera.core

import android.media.Image
import java.util.concurrent.Executor

abstract class UseCase internal constructor()

class Preview private constructor() : UseCase() {
    /** Gives the preview a place to draw; no frames come, so it is only held. */
    interface SurfaceProvider

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    class Builder {
        fun build(): ImageAnalysis = ImageAnalysis()
    }
}

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val image: Image?

    val imageInfo: ImageInfo

    override fun close()
}

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

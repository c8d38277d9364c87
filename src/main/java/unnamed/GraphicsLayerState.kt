/*
 * Holds the scale, alpha, translation, shadow, rotation, camera, origin, shape and clip values of
 * a drawing layer, and records in changedFlags which of them really changed. Each setter compares
 * against the current value, using helper equality checks for colors and transform origin and
 * equals() for shape. Only when the value differs does it OR in that property's bit and store the
 * new value. reset restores every default and then zeroes the flags. Density and font scale come
 * from densityDelegate.
 */
package unnamed

class GraphicsLayerState : DensityScope {

    // One bit per property changed since the last reset
    var changedFlags: Int = 0
        /**
         * Bits: scaleX 1, scaleY 2, alpha 4, translationX 8, translationY 16, shadowElevation 32,
         * ambient 64, spot 128, rotationX 256, rotationY 512, rotationZ 1024, cameraDistance 2048,
         * transformOrigin 4096, shape 8192, clip 16384, compositingStrategy 524288. For example,
         * starting from the defaults, setAlpha(0.5f) followed by setClip(true) gives 4 or 16384 =
         * 16388.
         */
        private set

    var scaleX: Float = 1.0f
        private set

    var scaleY: Float = 1.0f
        private set

    var alpha: Float = 1.0f
        private set

    var translationX = 0.0f
        private set

    var translationY = 0.0f
        private set

    var shadowElevation = 0.0f
        private set

    var ambientShadowColor: Long = ShadowColors.defaultColor
        private set

    var spotShadowColor: Long = ShadowColors.defaultColor
        private set

    var rotationX = 0.0f
        private set

    var rotationY = 0.0f
        private set

    var rotationZ = 0.0f
        private set

    var cameraDistance = 8.0f
        private set

    var transformOrigin: Long = TransformOrigins.defaultOrigin
        private set

    var shape: LayerShape = LayerShapes.defaultShape
        private set

    var clip: Boolean = false
        private set

    /**
     * This property and the public vars below it are assigned directly, so changing them sets no
     * bit in changedFlags.
     */
    var renderEffect: LayerRenderEffect? = null

    var compositingStrategy: Int = 3

    var densityDelegate: DensityScope = DefaultDensity.create()

    var layoutDirection: LayoutDirectionKind = LayoutDirectionKind.Ltr

    var size: Long = 9205357640488583168L

    fun reset() {
        setScaleX(1f)
        setScaleY(1f)
        setAlpha(1f)
        // Translation has no setter in this class, so reset flags its bit and clears it inline.
        if (translationX != 0f) {
            changedFlags = changedFlags or 8
            translationX = 0f
        }
        if (translationY != 0f) {
            changedFlags = changedFlags or 16
            translationY = 0f
        }
        setShadowElevation(0f)
        val defaultColor = ShadowColors.defaultColor
        setAmbientShadowColor(defaultColor)
        setSpotShadowColor(defaultColor)
        setRotationX(0f)
        setRotationY(0f)
        setRotationZ(0f)
        setCameraDistance(8f)
        setTransformOrigin(TransformOrigins.defaultOrigin)
        setShape(LayerShapes.defaultShape)
        setClip(false)
        if (compositingStrategy != 3) {
            changedFlags = changedFlags or 524288
            compositingStrategy = 3
        }
        size = 9205357640488583168L
        renderEffect = null
        // Every bit ORed in by the calls above is discarded here, so a freshly reset layer reports
        // no changes.
        changedFlags = 0
    }

    fun setAlpha(value: Float) {
        // This uses IEEE float comparison: writing 0f over -0f counts as unchanged, while writing
        // NaN sets the bit every time.
        if (alpha == value) return
        changedFlags = changedFlags or 4
        alpha = value
    }

    fun setAmbientShadowColor(value: Long) {
        // Equality is decided by ColorUtils.equalColors, not by plain Long equality.
        if (!ColorUtils.equalColors(ambientShadowColor, value)) {
            changedFlags = changedFlags or 64
            ambientShadowColor = value
        }
    }

    fun setCameraDistance(value: Float) {
        if (cameraDistance == value) return
        changedFlags = changedFlags or 2048
        cameraDistance = value
    }

    fun setClip(value: Boolean) {
        if (clip != value) {
            changedFlags = changedFlags or 16384
            clip = value
        }
    }

    fun setRotationX(value: Float) {
        if (rotationX == value) return
        changedFlags = changedFlags or 256
        rotationX = value
    }

    fun setRotationY(value: Float) {
        if (rotationY == value) return
        changedFlags = changedFlags or 512
        rotationY = value
    }

    fun setRotationZ(value: Float) {
        if (rotationZ == value) return
        changedFlags = changedFlags or 1024
        rotationZ = value
    }

    fun setScaleX(value: Float) {
        if (scaleX == value) return
        changedFlags = changedFlags or 1
        scaleX = value
    }

    fun setScaleY(value: Float) {
        if (scaleY == value) return
        changedFlags = changedFlags or 2
        scaleY = value
    }

    fun setShadowElevation(value: Float) {
        if (shadowElevation == value) return
        changedFlags = changedFlags or 32
        shadowElevation = value
    }

    fun setShape(value: LayerShape) {
        if (shape != value) {
            changedFlags = changedFlags or 8192
            shape = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        if (!ColorUtils.equalColors(spotShadowColor, value)) {
            changedFlags = changedFlags or 128
            spotShadowColor = value
        }
    }

    fun setTransformOrigin(value: Long) {
        if (!TransformOrigins.areEqual(transformOrigin, value)) {
            changedFlags = changedFlags or 4096
            transformOrigin = value
        }
    }

    /**
     * Both density values are read live from densityDelegate, so replacing the delegate changes
     * them immediately.
     */
    override val fontScale: Float
        get() = densityDelegate.fontScale

    override val density: Float
        get() = densityDelegate.density
}

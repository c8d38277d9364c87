/*
 * Builds keyframe series from animatables. Each loads keyframes through KeyframeLoader with a
 * chosen extractor and scale, then wraps them with an integer tag. The variants differ in
 * extractor, scale and isDeserialized; createScaled wraps its result in Animation3. alignAndMerge
 * also makes each keyframe's start and end FloatSeries share one set of positions.
 * getOrCreateEntry keeps one ClassKeyEntry per name in a shared registry.
 */
package unnamed

abstract class SeriesFactory {

    companion object {

        fun getOrCreateEntry(type: ClassRef, name: String): ClassKeyEntry {
            val registry = ClassKeyEntry.registry
            synchronized(registry) {
                // Synchronizing on the registry makes get-or-insert atomic. check throws
                // IllegalStateException if the name is already registered with a different type.
                val entry = registry.getOrPut(name) { ClassKeyEntry(type, name) }
                check(entry.type == type)
                return entry
            }
        }

        fun createLinear(
            source: FloatAnimatable,
            context: DrawableContext,
        ) = KeyframeLoader.load(
            source = source,
            context = context,
            globalScale = 1F,
            extractor = CacheKey3,
            isDeserialized = false
        )
            .run { KeyframeSeries(this, 0) }

        fun createSmoothed(
            source: PointAnimatable,
            context: DrawableContext,
        ) = KeyframeLoader.load(
            source = source,
            context = context,
            globalScale = 1F,
            extractor = ViewCompositionStrategies.smoothed,
            isDeserialized = false
        )
            .run { KeyframeSeries(this, 2) }

        fun createScaled(
            source: PointAnimatable,
            context: DrawableContext,
            divideByDpi: Boolean,
        ) = KeyframeLoader.load(
            source = source,
            context = context,
            globalScale = if (divideByDpi) MatrixUtils.scaleFactor() else 1F,
            extractor = TypedSerializer.serializerFour,
            isDeserialized = false
        )
            .run { Animation3(this, 2) }

        fun createNormalized(
            source: FloatAnimatable,
            context: DrawableContext,
        ) = KeyframeLoader.load(
            source = source,
            context = context,
            globalScale = MatrixUtils.scaleFactor(),
            extractor = Interpolators.normalized,
            isDeserialized = true
        )
            .run { KeyframeSeries(this, 3) }

        fun alignAndMerge(
            source: FloatAnimatable,
            context: DrawableContext,
            divideByDpi: Int,
        ) = FrameIndexFilter(8, 0.toByte())
            .apply { frameIndex = divideByDpi }
            .run {
                KeyframeLoader.load(
                    source = source,
                    context = context,
                    globalScale = 1F,
                    extractor = this,
                    isDeserialized = false
                )
            }
            .also { keyframes ->
                for (i in keyframes.indices) {
                    val keyframe = keyframes[i]
                    // Keyframes whose start or end value is null are left unchanged.
                    val keyframeS = keyframe.startValue as FloatSeries? ?: continue
                    val keyframeE = keyframe.endValue as FloatSeries? ?: continue
                    // Resample both ends onto the sorted union of their positions when their sizes differ
                    if (keyframeS.values.size != keyframeE.values.size) {
                        // Example: start positions [0, 0.5, 1] and end positions [0, 1]
                        // concatenate to [0, 0.5, 1, 0, 1], which sorts to [0, 0, 0.5, 1, 1].
                        val merged = FloatArray(keyframeS.values.size + keyframeE.values.size)
                        System.arraycopy(keyframeS.values, 0, merged, 0, keyframeS.values.size)
                        System.arraycopy(keyframeE.values, 0, merged, keyframeS.values.size, keyframeE.values.size)
                        merged.sort()

                        var mergeIndex = 0
                        // NaN never equals anything, so the first value is always kept. Later
                        // values are kept only if they differ from the last kept one, which gives
                        // [0, 0.5, 1] in the example.
                        var lastValue = Float.NaN
                        for (j in merged.indices) {
                            val value = merged[j]
                            if (value != lastValue) {
                                merged[mergeIndex] = value
                                mergeIndex++
                                lastValue = merged[j]
                            }
                        }
                        // Only the first mergeIndex slots hold distinct values; the tail is stale.
                        val values = merged.copyOfRange(0, mergeIndex)
                        keyframes[i] = SampleKeyframe(
                            keyframeS.resample(values),
                            keyframeE.resample(values)
                        )
                    }
                }
            }
            .run { KeyframeSeries(this, 1) }
    }
}

/*
 * Holds a value of type T that can be animated through its vector form, with running state and
 * value exposed as Compose mutable states. snapTo and runAnimation both run inside mutatorMutex,
 * so a snap and an animation are serialized through the same MutationLock. snapTo clamps the
 * target and writes it to both animationState.valueState and valueState. runAnimation builds a
 * TargetAnimation from the current value, the target and the current velocity. clampToBounds
 * changes a value only when minBound or maxBound differ from the defaults picked in init.
 */
package unnamed

class AnimatedValueHolder<T, V : ValueVector>(
    initialValue: T,
    @JvmField val converter: ValueConverter<T, V>,
    @JvmField val anchor: T? = null
) {
    @JvmField
    val animationState = AnimationValueState(converter, initialValue)

    @JvmField
    val isRunning = androidx.compose.runtime.mutableStateOf(false)

    @JvmField
    val valueState = androidx.compose.runtime.mutableStateOf(initialValue)

    @JvmField
    val mutatorMutex: MutationLock = MutationLock()

    val currentValue: T
        get() = animationState.valueState.value

    @JvmField
    val defaultMinBound: ValueVector

    @JvmField
    val defaultMaxBound: ValueVector

    @JvmField
    val minBound: ValueVector

    @JvmField
    val maxBound: ValueVector

    init {
        SpringConfig(anchor, 1500.0f)
        val velocity = animationState.velocityVector
        val oneDimensional = velocity is Vector1D
        // The default is chosen by the velocity vector's type: Vector1D, Vector2D and Vector3D get
        // their own defaults, and any other vector gets the 4-component default.
        defaultMinBound = if (oneDimensional) DefaultBounds.lower1 else if (velocity is Vector2D) DefaultBounds.lower2 else if (velocity is Vector3D) DefaultBounds.lower3 else DefaultBounds.lower4
        defaultMaxBound = if (oneDimensional) DefaultBounds.upper1 else if (velocity is Vector2D) DefaultBounds.upper2 else if (velocity is Vector3D) DefaultBounds.upper3 else DefaultBounds.upper4
        minBound = defaultMinBound
        maxBound = defaultMaxBound
    }

    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate {
            // Clamping happens before both writes, so animationState and valueState always receive
            // the same value.
            val clampedValue = clampToBounds(this@AnimatedValueHolder, targetValue)
            animationState.valueState.value = clampedValue
            valueState.value = clampedValue
        }
    }

    companion object {
        // Clamps each vector component into the bounds, unless the bounds are still the defaults.
        @JvmStatic
        fun <T, V : ValueVector> clampToBounds(holder: AnimatedValueHolder<T, V>, value: T): T {
            val converter = holder.converter
            val upper = holder.maxBound
            val lower = holder.minBound
            // While both bounds equal the defaults, the value is returned without converting it to
            // a vector.
            if (lower != holder.defaultMinBound || upper != holder.defaultMaxBound) {
                val vector = converter.toVector.invoke(value)
                val size = vector.size()
                var clamped = false
                for (index in 0 until size) {
                    // Components are checked one by one; with lower 0 and upper 10, a component of
                    // 12 becomes 10 and a component of 5 is left unchanged.
                    if (vector.get(index) < lower.get(index) || vector.get(index) > upper.get(index)) {
                        vector.set(index, vector.get(index).coerceIn(lower.get(index), upper.get(index)))
                        clamped = true
                    }
                }
                // T is rebuilt from the vector only if some component was clamped, otherwise the
                // original value object is returned.
                if (clamped) {
                    return converter.fromVector.invoke(vector)
                }
            }
            return value
        }

        @JvmStatic
        fun stopAnimation(holder: AnimatedValueHolder<*, *>) {
            val state = holder.animationState
            state.velocityVector.reset()
            // After a stop, a later runAnimation reads Long.MIN_VALUE as its start time.
            state.lastFrameTime = Long.MIN_VALUE
            holder.isRunning.value = false
        }

        @JvmStatic
        suspend fun <T, V : ValueVector> runAnimation(holder: AnimatedValueHolder<T, V>, targetValue: T, animationConfig: AnimationConfig<T>): Any? {
            // The velocity is converted to T here and back to a vector for TargetAnimation.
            val initialVelocity = holder.converter.fromVector.invoke(holder.animationState.velocityVector)
            val startValue = holder.currentValue
            val converter = holder.converter
            val animation = TargetAnimation(animationConfig, converter, startValue, targetValue, converter.toVector.invoke(initialVelocity))
            val startTime = holder.animationState.lastFrameTime
            // The result is whatever mutate returns for the animation block.
            return holder.mutatorMutex.mutate(RunAnimationBlock(holder, initialVelocity, animation, startTime, null))
        }
    }
}

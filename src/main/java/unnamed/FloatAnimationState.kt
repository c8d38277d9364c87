/*
 * Drives fling animations for a float value. performFling passes an empty consumer to
 * animateFloatValue, which runs a FlingBlock under the easing scale and reports either the
 * animated state's current value or zero. approach picks a decay-based or spec-based approach
 * animation from how far the velocity alone carries. Equality and hashing cover all three
 * constructor values.
 */
package unnamed

class FloatAnimationState(
    val motionSpec: MotionSpec,
    val converter: VelocityConverter,
    val decaySpec: DecaySpec,
) : FlingHandler {
    val easing: DurationScale = defaultDurationScale

    override suspend fun performFling(
        arg: FlingScope,
        floatValue: Float,
    ): Float = animateFloatValue(
        b = arg,
        floatValue = floatValue,
        resultConsumer = { },
    )

    // Picks one of two approach animations depending on how far the velocity alone would carry.
    suspend fun approach(
        scope: ScrollTarget,
        offset: Float,
        velocity: Float,
        listener: ApproachListener,
    ): AnimatedValue {
        // With zero offset or zero velocity there is nothing to choose between, so the initial
        // state is returned directly.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return initialAnimationState(offset, velocity)
        }
        // Distance the velocity alone would travel from a start of 0, computed through the
        // converter's float spec.
        val target = (VectorOperation(converter.floatSpec, 17)
            .compute(FloatVector(0.0f), FloatVector(velocity)) as FloatVector).value
        // Example: velocity carrying to 300 against an offset of 200 takes the decay approach, and
        // so does an exact tie; an offset of 500 takes the spec approach.
        val strategy = if (Math.abs(target) >= Math.abs(offset)) {
            DecayApproach(converter, 19)
        } else {
            SpecApproach(decaySpec, 16)
        }
        return strategy.animate(scope, offset, velocity, listener).state
    }

    suspend fun animateWithFunction(
        b: ScrollTarget,
        floatValue: Float,
        resultConsumer: (Float) -> Unit,
    ) = runInContext(easing, FlingBlock(this, floatValue, resultConsumer, b, null)).also {
        // After runInContext returns, the consumer gets a final report of 0.
        resultConsumer(0f)
    }

    suspend fun animateFloatValue(
        b: ScrollTarget,
        floatValue: Float,
        resultConsumer: (Float) -> Unit,
    ): Float {
        val function = animateWithFunction(b, floatValue, resultConsumer)
        // Only when some offset is left over is the state's current value reported; a fully
        // consumed offset yields 0.
        return if (function.remainingOffset != 0.0f) (function.state.currentValue() as Number).toFloat() else 0.0f
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatAnimationState) {
            if (other.decaySpec == decaySpec && other.converter == converter) {
                // motionSpec must be the very same instance, while decaySpec and converter only
                // need to be equal.
                return other.motionSpec === motionSpec
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines decaySpec, converter and motionSpec in that order with the usual multiplier of
        // 31.
        val result = decaySpec.hashCode() * 31
        val result1 = (converter.hashCode() + result) * 31
        return motionSpec.hashCode() + result1
    }
}

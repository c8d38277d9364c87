/*
 * Animates a value toward a target inside a composition and hands back a state object to read it
 * from. rememberAnimatedFloat swaps the shared default spec for a remembered one and then
 * delegates to animateAsState. animateAsState keeps a state cell, an AnimatedValue holder, a
 * channel and a loop across recompositions. A side effect pushes each new target into the channel,
 * and a launched effect keyed on that channel runs the loop that drives the holder.
 */
package unnamed

object AnimationStateHelper {
    /**
     * Shared default spec: rememberAnimatedFloat tests for it by identity (===), so only this
     * exact instance triggers the substitution, not an equal copy.
     */
    @JvmField
    val defaultFloatAnimatable: SpringSettings = FloatAnimatableFactory.create(0F, null, 7)

    @JvmStatic
    fun rememberAnimatedFloat(
        value: Float,
        animationSpec: FiniteAnimationConfig,
        label: String,
        composer: NodeComposer,
        changed: Int,
    ): ValueState {
        var spec = animationSpec
        // Both branches open and close a group with different keys, so the slot held by the
        // remembered spec only exists on the default path. The spec is rebuilt when
        // composer.changed(0.01F) reports a change or the slot is still empty.
        if (spec === defaultFloatAnimatable) {
            composer.startGroup(1144115775)
            val thresholdChanged = composer.changed(0.01F)
            var cached = composer.rememberedValue()
            if (thresholdChanged || cached === ComposerSentinels.EMPTY) {
                cached = FloatAnimatableFactory.create(0F, 0.01F, 3)
                composer.updateRememberedValue(cached)
            }
            spec = cached as SpringSettings
            composer.endGroup(false)
        } else {
            composer.startGroup(1144225701)
            composer.endGroup(false)
        }
        return animateAsState(value, ValueConverters.floatConverter, spec, null, label, composer, 24576, 0)
    }

    @JvmStatic
    fun animateAsState(
        targetValue: Any?,
        animationSpec: ValueConverter,
        typeConverter: AnimationConfig,
        anchor: Float?,
        label: String,
        composer: NodeComposer,
        changed: Int,
        defaults: Int,
    ): ValueState {
        var threshold = anchor
        var spec = typeConverter
        // Bit 3 of the defaults mask means the threshold argument was omitted
        if ((defaults and 8) != 0) {
            threshold = null
        }
        val empty = ComposerSentinels.EMPTY
        // Each rememberedValue call reads the next positional slot. The order of reads here and
        // below must stay the same on every recomposition, or cached objects would be cast to the
        // wrong types.
        var cachedState = composer.rememberedValue()
        if (cachedState === empty) {
            cachedState = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(cachedState)
        }
        val initialValue = cachedState as MutableValueState
        var cachedHolder = composer.rememberedValue()
        if (cachedHolder === empty) {
            cachedHolder = AnimatedValue(targetValue, animationSpec, threshold)
            composer.updateRememberedValue(cachedHolder)
        }
        val holder = cachedHolder as AnimatedValue
        val start = ComposableCalls.rememberUpdatedState(null, composer)
        // A non-null threshold overrides the spring's own threshold while keeping its factor: a
        // spec with threshold 0.01 and threshold 0.5 passed in becomes SpringSettings(0.5,
        // factor). Other spec types ignore it.
        if (threshold != null && spec is SpringSettings) {
            if (spec.threshold != threshold) {
                spec = SpringSettings(threshold, spec.factor)
            }
        }
        val endState = ComposableCalls.rememberUpdatedState(spec, composer)
        var cachedChannel = composer.rememberedValue()
        if (cachedChannel === empty) {
            cachedChannel = ChannelFactory.create(-1, null, null, 6)
            composer.updateRememberedValue(cachedChannel)
        }
        val channel = cachedChannel as ValueChannel
        // The send lambda is rebuilt when the channel or target instance changes, so sideEffect
        // pushes the latest target after each composition.
        val sendChanged = composer.changedInstance(channel) or composer.changedInstance(targetValue)
        var sendEffect = composer.rememberedValue()
        if (sendChanged || sendEffect === empty) {
            sendEffect = IndexedLambda(23, channel, targetValue)
            composer.updateRememberedValue(sendEffect)
        }
        sideEffect(sendEffect as () -> Unit, composer)
        // The loop is recreated when any of its inputs changes. launchedEffect is keyed only on
        // the channel, so the running effect lasts as long as the channel does.
        val loopChanged = composer.changedInstance(channel) or composer.changedInstance(holder) or
            composer.changedValue(endState) or composer.changedValue(start)
        var loop = composer.rememberedValue()
        if (loopChanged || loop === empty) {
            val newLoop = AnimationLoop(channel, holder, endState, start, null)
            composer.updateRememberedValue(newLoop)
            loop = newLoop
        }
        launchedEffect(composer, channel, loop as Function2<Any?, Any?, Any?>)
        // The remembered state cell wins when it holds a non-null ValueState; otherwise the
        // holder's own valueState is returned.
        val value = initialValue.value as ValueState?
        return value ?: holder.valueState
    }
}

/*
 * Runs a decay or target animation and reports what is left of the requested scroll. Each
 * animation call gets a Continuation2 built from the start value or velocity, a fresh
 * BaseContinuation, the ProductSearchCoroutine and the block. After the call returns, the leftover
 * is the start value minus the BaseContinuation's value. invokeSafely performs one scrollBy step
 * and cancels through the ClampHolder when the step fails or falls short.
 */
package unnamed

import android.os.Build
import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue

suspend fun animateValue(
    Dispatcher: ProductSearchCoroutine,
    initialValue: Float,
    anim: AnalyticsEvents,
    animation: DecaySpec,
    block: (Float) -> Unit,
): AnimationState<Float, AnalyticsEvents> {
    val animationScope = BaseContinuation()
    // True whenever the animation's current value is nonzero, so 3.5 gives true and 0.0 gives
    // false; the cast assumes the value is a Number.
    val earlyCancellation = (anim.value as Number).toFloat() != 0.0f
    anim.animateDecay(
    animation,
    earlyCancellation,
    Continuation2(initialValue, animationScope, Dispatcher, block, 0))
    // With initialValue 100 and a BaseContinuation value of 60, 40 remains.
    val remainingScrollDelta = initialValue - animationScope.value
    return AnimationState(remainingScrollDelta, anim)
}

suspend fun animateValueWithVelocity(
    DispatcherProvider: ProductSearchCoroutine,
    initialValue: Float,
    velocity: Float,
    anim: AnalyticsEvents,
    animation: TargetSpec,
    block: (Float) -> Unit,
): AnimationState<Float, AnalyticsEvents> {
    val animationScope = BaseContinuation()
    val previousAnimValue = (anim.value as Number).toFloat()
    val earlyCancellation = (anim.value as Number).toFloat() != 0.0f
    anim.animateTo(
        initialValue, animation, earlyCancellation,
        Continuation2(velocity, animationScope, DispatcherProvider, block, 1))
    // Caps the new value at the value from before animateTo, in that old value's direction, as
    // clampToLimit does.
    val clamped = clampToLimit((anim.value as Number).toFloat(), previousAnimValue)
    val remainingDelta = initialValue - animationScope.value

    val finalState = AnimationStates.copy(anim, 0.0f, clamped, 29)
    return AnimationState(remainingDelta, finalState)

}

fun invokeSafely(
    holder: ClampHolder,
    DispatcherProvider: ProductSearchCoroutine,
    block: (Float) -> Unit,
    remainingScrollDelta: Float
) {
    // A CancellationException cancels the animation and counts as nothing consumed, so block still
    // receives 0.
    val consumed: Float = try {
        DispatcherProvider.scrollBy(remainingScrollDelta)
    } catch (exception: CancellationException) {
        holder.cancelAnimation()
        0.0f
    }
    block(consumed)
    val remaining = remainingScrollDelta - consumed
    val absRemaining = remaining.absoluteValue
    // Asking for 10 and consuming 9 leaves 1 and cancels; consuming 9.6 leaves 0.4 and continues.
    if (absRemaining > 0.5f) holder.cancelAnimation()
}

/**
 * A zero limit gives 0. A positive limit caps from above: (12, 10) gives 10 and (-5, 10) gives -5.
 * A negative limit caps from below: (-12, -10) gives -10.
 */
fun clampToLimit(value: Float, limit: Float): Float {
    if (limit == 0.0f) return 0.0f
    return if (if (limit > 0.0f) value > limit else value < limit) limit else value
}
/**
 * Codes 7 and 8 pass on any SDK, 26 and 27 need API 31 or higher, 30 needs 33 or higher, and any
 * other code is false.
 */
fun isFeatureSupported(feature: Int): Boolean = when {
    feature == 8 || feature == 7 -> true

    Build.VERSION.SDK_INT >= 31 && (feature == 26 || feature == 27) -> true

    Build.VERSION.SDK_INT >= 33 && feature == 30 -> true
    else -> false
}

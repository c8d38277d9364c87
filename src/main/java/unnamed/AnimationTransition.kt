/*
 * Drives a tree of transitions, keeping each node's target value, its segment from initial to
 * target, its animations, its child transitions and its start and play times in Compose snapshot
 * state. During composition, animateBoolean passes new targets through setTargetValue. setSegment
 * instead fixes an explicit initial/target pair, and from then on animateBoolean stops applying
 * targets. seek advances unfinished animations, recurses into children that have not settled, and
 * calls finish once everything is done. Play time is read only from the root, and Long.MIN_VALUE
 * in startTime means no start has been recorded.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlinx.coroutines.CoroutineScope

class AnimationTransition(
    val animationState: tg6,
    val parentTransition: AnimationTransition?,
    val label: String?
) {
    /**
     * Holds the target value, not the settled one: setTargetValue and setSegment write new targets
     * here, and finish copies this into animationState.c, which getCurrentValue reads.
     */
    val currentState = androidx.compose.runtime.mutableStateOf(getCurrentValue())
    /**
     * Starts as a zero-length segment from the current value to itself and is replaced whenever a
     * new target or an explicit segment is set.
     */
    val targetSegment = androidx.compose.runtime.mutableStateOf(r8b(getCurrentValue(), getCurrentValue()))
    val playTime = androidx.compose.runtime.mutableLongStateOf(0L)
    /**
     * Long.MIN_VALUE is the "not started" sentinel: seek records its first time here, and finish
     * and setSegment restore the sentinel.
     */
    val startTime = androidx.compose.runtime.mutableLongStateOf(Long.MIN_VALUE)
    val isSeeking = androidx.compose.runtime.mutableStateOf(false)
    val animations = SnapshotStateList<s8b>()
    val childTransitions = SnapshotStateList<AnimationTransition>()
    /**
     * Set only by setSegment and never cleared in this class; while it is true, animateBoolean no
     * longer calls setTargetValue.
     */
    val hasTargetChanged = androidx.compose.runtime.mutableStateOf(false)

    init {
        androidx.compose.runtime.derivedStateOf(l8b(this, 1))
    }

    fun animateBoolean(targetState: Boolean, composer: Composer, changed: Int) {
        val nk = composer as ComposerImpl
        nk.startRestartGroup(-1493585151)
        // The bits with values 2 and 4 of changed describe targetState. If the caller left them 0,
        // they become 4 when the composer reports a change and 2 otherwise; bit 8 chooses
        // comparison by instance.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) nk.changed(targetState) else nk.changedInstance(targetState)) 4 else 2) or changed
        } else {
            changed
        }
        // The 0x30 bits do the same for this transition, 32 for changed and 16 for unchanged,
        // which is what thisChanged later tests through dirty and 0x70.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (nk.changed(this)) 32 else 16
        }
        // The body may be skipped only when dirty and 0x13 equals 18, meaning both arguments are
        // unchanged (2 or 16) and bit 1 is clear; for example, a new targetState gives 4 or 16 =
        // 20 and forces execution.
        if (nk.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (!isTargetChanged()) {
                nk.startReplaceGroup(466062241)
                setTargetValue(targetState)
                val thisChanged = (dirty and 0x70) == 32
                var isAnimating = nk.rememberedValue()
                val empty = Composer.Empty
                // The remembered derived state is rebuilt whenever this transition instance
                // changes, so it never holds a stale receiver.
                if (thisChanged || isAnimating === empty) {
                    isAnimating = androidx.compose.runtime.derivedStateOf(l8b(this, 0))
                    nk.updateRememberedValue(isAnimating)
                }
                // Only when the derived value is true does it set anything up. The coroutine scope
                // is remembered once for this call site, while the lambda is rebuilt when either
                // the scope or this transition changes.
                if ((isAnimating as pla).value as Boolean) {
                    nk.startReplaceGroup(466470356)
                    var remembered = nk.rememberedValue()
                    if (remembered === empty) {
                        remembered = yw5.j(EmptyCoroutineContext, nk)
                        nk.updateRememberedValue(remembered)
                    }
                    val scope = remembered as CoroutineScope
                    val invalid = nk.changedInstance(scope) or thisChanged
                    var effect = nk.rememberedValue()
                    if (invalid || effect === empty) {
                        effect = koa(6, scope, this)
                        nk.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    yw5.a(scope, this, effect as (Any?) -> Any?, nk)
                    nk.endReplaceGroup()
                } else {
                    nk.startReplaceGroup(467712929)
                    nk.endReplaceGroup()
                }
                nk.endReplaceGroup()
            } else {
                nk.startReplaceGroup(467722849)
                nk.endReplaceGroup()
            }
        } else {
            nk.skipToGroupEnd()
        }
        // When the composer returns a restart scope, it receives a nu built from this, the
        // original changed flags and targetState, so the same call can be run again.
        val restartScope = nk.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = nu(this, changed, 8, targetState)
        }
    }

    /**
     * Takes the largest value over each animation's j and, recursively, over each child, and
     * returns 0 when there are neither; for example, animations at 300 and 500 with a child
     * reporting 700 give 700.
     */
    fun getMaxDuration(): Long {
        var maxDuration = 0L
        animations.forEach { maxDuration = maxOf(maxDuration, (it.j as uga).h()) }
        childTransitions.forEach { maxDuration = maxOf(maxDuration, it.getMaxDuration()) }
        return maxDuration
    }

    fun getCurrentValue(): Any? = (animationState.c as xga).value

    /**
     * Returns true when a start time is recorded or as soon as any child reports running.
     */
    fun isRunning(): Boolean {
        if ((startTime as uga).h() != Long.MIN_VALUE) return true
        childTransitions.forEach {
            if (it.isRunning()) return true
        }
        return false
    }

    /**
     * Every child walks up to the root, so the whole tree shares one clock, and finish resets
     * playTime only on the root.
     */
    fun getPlayTime(): Long {
        return if (parentTransition != null) {
            parentTransition.getPlayTime() // Return the time from the top level transition
        } else {
            (playTime as uga).h()
        }
    }

    fun getSegment(): r8b = (targetSegment as xga).value as r8b

    fun isTargetChanged(): Boolean = (hasTargetChanged as xga).value as Boolean

    fun seek(playTimeNanos: Long, childSeek: Boolean) {
        val runningState = animationState.b as xga
        // The first seek records playTimeNanos as the start time; later seeks only turn the
        // running flag in animationState.b back on.
        val needsSeek = (startTime as uga).h() == Long.MIN_VALUE
        if (needsSeek) {
            (startTime as uga).i(playTimeNanos)
            runningState.value = true
        } else if (!(runningState.value as Boolean)) {
            runningState.value = true
        }
        (isSeeking as xga).value = false
        // fold visits every animation even after one is found unfinished, so each unfinished
        // animation advances on every call, while finished ones are left untouched.
        val allFinished = animations.fold(true) { still, anim ->
            val finished = anim.e as xga
            if (!(finished.value as Boolean)) {
                // With childSeek, each animation uses its own anim.b().e() instead of the shared
                // time.
                val currentPlayTime = if (childSeek) anim.b().e() else playTimeNanos
                (anim.h as xga).value = anim.b().g(currentPlayTime)
                anim.i = anim.b().c(currentPlayTime)
                if (anim.b().d(currentPlayTime)) finished.value = true
            }
            still && finished.value as Boolean
        }

        // Children already at their target are not seeked. A child counts as done once
        // currentState equals its current value, which its own finish makes true.
        val allChildAnimsFinished = childTransitions.fold(allFinished) { acc, childTransition ->
            if ((childTransition.currentState as xga).value != childTransition.getCurrentValue()) {
                childTransition.seek(playTimeNanos, childSeek)
            }
            acc && (childTransition.currentState as xga).value == childTransition.getCurrentValue()
        }

        if (allChildAnimsFinished) finish()
    }

    /**
     * Commits the target as the current value, restores the start sentinel, clears
     * animationState.b and finishes each child the same way; children keep their playTime because
     * only the root resets it.
     */
    fun finish() {
        (startTime as uga).i(Long.MIN_VALUE)
        (animationState.c as xga).value = (currentState as xga).value
        if (parentTransition == null) (playTime as uga).i(0L)
        (animationState.b as xga).value = false
        childTransitions.forEach { it.finish() }
    }

    /**
     * Clears the start time and running flag and applies the pair when no segment was set yet or
     * either end differs, so even an identical pair is applied once. It then re-applies each
     * child's own segment if it has one and calls f() on every animation.
     */
    fun setSegment(initialState: Any?, targetState: Any?) {
        (startTime as uga).i(Long.MIN_VALUE)
        (animationState.b as xga).value = false
        val segmentChanged = !isTargetChanged() ||
                getCurrentValue() != initialState ||
                (currentState as xga).value != targetState
        if (segmentChanged) {
            if (getCurrentValue() != initialState) (animationState.c as xga).value = initialState
            (currentState as xga).value = targetState
            (hasTargetChanged as xga).value = true
            (targetSegment as xga).value = r8b(initialState, targetState)
        }
        childTransitions.forEach {
            if (it.isTargetChanged()) {
                it.setSegment(it.getCurrentValue(), (it.currentState as xga).value)
            }
        }
        animations.forEach { it.f() }
    }

    /**
     * Repeated targets are ignored. On a change, the new segment runs from the previous target,
     * and animationState.c is moved to that previous target if it differs; isSeeking turns on only
     * when no start time has been recorded.
     */
    fun setTargetValue(transitionState: Any?) {
        val state = currentState as xga
        if (state.value != transitionState) {
            (targetSegment as xga).value = r8b(state.value, transitionState)
            if (getCurrentValue() != state.value) {
                (animationState.c as xga).value = state.value
            }
            state.value = transitionState
            if ((startTime as uga).h() == Long.MIN_VALUE) (isSeeking as xga).value = true

            animations.forEach { (it.f as qga).i(-2.0f) }
        }
    }

    /**
     * Lists only the animations, each followed by ", ", so the result ends with a trailing
     * separator; label and child transitions are not included.
     */
    override fun toString(): String {
        var string = "Transition animation values: "
        animations.forEach {
            string += "$it, "
        }
        return string
    }
}

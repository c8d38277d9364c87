/*
 * Collects values in one of three ways chosen by mode, and the four untyped fields mean something
 * different in each. Mode 0 waits for the previous child coroutine to finish cancelling before
 * launching a new one for each value. Mode 1 turns paired start and end states into three counters
 * and copies their active flags onto a node, invalidating it only when a flag flips. Mode 2
 * compares each version array with the previous one and forwards the names whose versions changed.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector whose behaviour depends on [mode]:
 * 0 restarts a child job for every new value, 1 keeps start/end counters for a node,
 * any other value emits the names whose tracked version changed.
 */
@Suppress("UNCHECKED_CAST")
class MultiModeFlowCollector(
    @JvmField val holder: Serializable,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    /**
     * Sets up mode 2 with lastVersions as holder, names as first, indices as second and the
     * downstream collector as target, which is the layout emitChangedNames casts back.
     */
    constructor(lastVersions: ValueHolder, downstream: FlowCollector<Any?>, names: Array<String>, indices: IntArray) :
        this(lastVersions, names, indices, downstream, 2)

    suspend fun emitChangedNames(versions: IntArray) {
        val names = first as Array<String>
        val downstream = target as FlowCollector<Any?>
        val lastVersions = holder as ValueHolder
        // No previous versions means this is the first emission, so every name is reported; toSet
        // also collapses duplicate names.
        if (lastVersions.value == null) {
            downstream.emit(names.toSet())
        } else {
            val indices = second as IntArray
            val changed = ArrayList<String>()
            var index = 0
            for (name in names) {
                val next = index + 1
                val previous = checkNotNull(lastVersions.value) as IntArray
                val versionIndex = indices[index]
                // Each name i is checked at slot indices[i] of both arrays. With indices [0, 1],
                // previous [1, 1] and versions [1, 2], only the second name is emitted.
                if (previous[versionIndex] != versions[versionIndex]) {
                    changed.add(name)
                }
                index = next
            }
            if (changed.isNotEmpty()) {
                downstream.emit(changed.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next call always compares against the
        // latest array.
        lastVersions.value = versions
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val jobHolder = holder as ValueHolder
                // Cancel the child started for the previous value and wait for it to finish
                val previous = jobHolder.value as Job?
                if (previous != null) {
                    previous.cancel(ChildFlowCancelledException("Child of the scoped flow was cancelled"))
                    // Joining before launching means the old child has finished its cancellation
                    // before the new one starts.
                    previous.join()
                }
                // UNDISPATCHED runs the new block in the caller's thread up to its first
                // suspension, before launch returns.
                jobHolder.value = (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestTransformBlock(second as LatestTransformFlow, target as FlowCollector<Any?>, value, null)
                )
            }
            1 -> {
                val state = value as AnimationState
                val tertiaryCount = second as IntHolder
                val secondaryCount = first as IntHolder
                val primaryCount = holder as IntHolder
                when (state) {
                    is ReminderSuspendToken -> primaryCount.value++
                    is ReminderSuspendResult -> primaryCount.value--
                    is ReminderSuspendCancelled -> primaryCount.value--
                    is IdleState2 -> secondaryCount.value++
                    is DelegatingWrapper3 -> secondaryCount.value--
                    is StopState -> tertiaryCount.value++
                    is StopClearedState -> tertiaryCount.value--
                }
                // A category counts as active only while its counter is above zero, so a counter
                // at zero or below reads as inactive.
                val primaryActive = primaryCount.value > 0
                val secondaryActive = secondaryCount.value > 0
                val tertiaryActive = tertiaryCount.value > 0
                val node = target as StateIndicatorNode
                var changed = false
                if (node.primaryActive != primaryActive) {
                    node.primaryActive = primaryActive
                    changed = true
                }
                if (node.secondaryActive != secondaryActive) {
                    node.secondaryActive = secondaryActive
                    changed = true
                }
                if (node.tertiaryActive != tertiaryActive) {
                    node.tertiaryActive = tertiaryActive
                    changed = true
                }
                // Nothing is invalidated when no flag flipped, so states that leave every flag as
                // it was cost nothing further.
                if (changed) {
                    NodeInvalidator.invalidate(node)
                }
            }
            else -> emitChangedNames(value as IntArray)
        }
    }
}

/*
 * Implements several flow operators in one collector, with kind choosing the behaviour and source
 * and operand cast to the shapes that kind expects. Kinds 0 to 4 wrap a single source: a
 * completion action, a start action, a failure handler, a retry loop and an early stop keyed to
 * this collector. Kinds 5 and above combine an array of flows through combineInternal, differing
 * only in the lambda type and mode passed to CombineEmitLambda. A wrong cast for the chosen kind
 * fails with ClassCastException at collection time.
 */
package unnamed

import kotlin.coroutines.coroutineContext

import org.koin.generated.DefaultKy.CombineBlock
import org.koin.generated.DefaultKy.CombineTransform
import kotlinx.coroutines.flow.FlowCollector

// One class for several flow operators; kind selects the operator.
class FlowOperators(val kind: Int, val source: Any, val operand: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // runs the action after the source completes, with the failure cause or null
            0 -> {
                // The action takes the downstream collector and the failure cause, which is null
                // on normal completion.
                val transform1 = operand as suspend (FlowCollector<Any?>, Throwable?) -> Unit
                try {
                    (source as Flow<Any?>).collect(collector)
                } catch (th: Throwable) {
                    // On failure the action still sees the cause, and the original throwable is
                    // rethrown so downstream collection fails as well.
                    invokeSafely(ExceptionWrapper(th), transform1, th)
                    throw th
                }
                // The action emits through a wrapper bound to the current coroutine context, which
                // is released in finally even if the action throws.
                val collector1 = CollectorContinuation(collector, coroutineContext)
                try {
                    transform1(collector1, null)
                } finally {
                    collector1.releaseIntercepted()
                }
            }
            // runs the action before collecting the operand flow
            1 -> {
                val collector1 = CollectorContinuation(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit)(collector1)
                } finally {
                    collector1.releaseIntercepted()
                }
                (operand as Flow<Any?>).collect(collector)
            }
            // hands a failure of the source to the handler
            2 -> {
                // collectSafely yields the failure instead of throwing it; null means the source
                // completed, and then the handler is never called.
                val thr = collectSafely(source as Flow<Any?>, collector)
                if (thr != null) {
                    (operand as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(
                        collector,
                        thr
                    )
                }
            }
            // collects again while the predicate allows it for the failure and attempt number
            3 -> {
                val transform1 =
                    operand as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean
                // Attempt number passed to the predicate, starting at 0 for the first failure.
                var count = 0L
                while (true) {
                    // Example: the first failure calls the predicate with 0; if it returns true,
                    // count becomes 1 and the source is collected again, and a clean completion
                    // breaks the loop, while a false result rethrows that failure.
                    val thr = collectSafely(source as Flow<Any?>, collector) ?: break
                    if (transform1(collector, thr, count)) {
                        count++
                        continue
                    }
                    throw thr
                }
            }
            // stops quietly when the abort was raised by this collector
            4 -> {
                // Collection goes through this dedicated collector, so an abort can be traced back
                // to it by identity.
                val flowFinish1 = FlowFinishException1(8, operand, collector)
                try {
                    (source as Flow<Any?>).collect(flowFinish1)
                } catch (rhe: FlowFinishException) {
                    // An abort raised by another collector, such as an outer operator of the same
                    // kind, must propagate unchanged.
                    if (rhe.owner !== flowFinish1) throw rhe
                    // After swallowing its own abort, the operator still fails if the coroutine
                    // was cancelled meanwhile.
                    ensureActive(coroutineContext)
                }
            }
            // Kind 5 passes the block with mode 1; every other kind uses the transform with mode
            // 2.
            5 -> {
                val fls = source as Array<Flow<Any?>>
                combineInternal(
                    collector,
                    CombineEmitLambda(null, operand as CombineBlock, 1),
                    LazyFactory.nullArray,
                    fls
                )
            }
            else -> {
                val fls = source as Array<Flow<Any?>>
                combineInternal(
                    collector,
                    CombineEmitLambda(null, operand as CombineTransform, 2),
                    LazyFactory.nullArray,
                    fls
                )
            }
        }
    }
}

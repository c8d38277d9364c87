/*
 * Base for flows that run a subclass's transform over an upstream SourceFlow, built on
 * BufferedFlow's capacity, overflow strategy and context. With capacity -3, collect merges the
 * flow's context into the collector's. If nothing changes, transform runs directly; if the
 * interceptor stays the same, it runs under the merged context; otherwise BufferedFlow's collect
 * takes over. collectTo drives transform into a producer channel.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class TransformFlow(
    capacity: Int,
    onBufferOverflow: OverflowStrategy,
    @JvmField val flow: SourceFlow,
    context: CoroutineContext
) : BufferedFlow(context, capacity, onBufferOverflow) {

    // Optimized version on the fast path
    final override suspend fun collect(collector: ValueCollector) {
        // Capacity -3: no buffer was requested, so collecting may stay in the caller's coroutine
        if (capacity == -3) {
            val collectContext = coroutineContext
            // When the fold yields false the two contexts are simply added; otherwise their
            // copyable elements are merged.
            val newContext = if (!context.fold(false, ContextFoldOperation(8))) {
                collectContext + context
            } else {
                mergeCopyableElements(collectContext, context, false)
            }
            if (newContext == collectContext) {
                return transform(collector)
            } else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Same dispatcher: switch the context without dispatching
                val emitContext = coroutineContext
                // Collectors that already send to a channel or discard values are passed through
                // without wrapping.
                val target = if (collector !is ChannelSendingCollector && collector !is DiscardingCollector) {
                    ContextSwitchingCollector(collector, emitContext)
                } else {
                    collector
                }
                return collectInContext(newContext, target, contextElementCount(newContext), CollectorBlock(this, null, 24))
            }
        }
        // Slow path otherwise
        return super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerChannelScope) = transform(ChannelSendingCollector(scope))

    abstract suspend fun transform(collector: ValueCollector)

    final override fun toString(): String = "$flow -> ${super.toString()}"
}

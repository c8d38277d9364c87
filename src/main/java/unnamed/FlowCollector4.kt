/*
 * Collects from source in one of four ways chosen by kind: a mapped flow through a wrapping
 * collector, a suspend block given a checked collector, a hot flow with a fresh flag, or any other
 * kind as an array of flows to combine.
 */
package unnamed

import kotlin.coroutines.coroutineContext

// kind selects which flow behaviour this instance implements over source.
internal class FlowCollector4(
    private val source: Any,
    private val kind: Int,
) : Flow2 {

    override suspend fun collect(collector: FlowCollector2<Any?>) = when (kind) {
        0 -> (source as MappedFlow).collect(MappingFlowCollector(collector, 5))
        1 -> {
            val safeCollector = CheckedCollector(collector, coroutineContext)
            try {
                (source as suspend (CheckedCollector) -> Unit).invoke(safeCollector)
            } finally {
                // Runs in finally so the checked collector is released even when the block throws
                // or is cancelled.
                safeCollector.releaseIntercepted()
            }
        }

        2 -> {
            // A new flag is made for each collect call, so separate collections never share it.
            val ref = MutableFlag(0)
            (source as HotFlow).collect(MultiCollector(15, ref, collector))
        }

        else -> {
            val flows = source as Array<Flow2>
            val arrayFactory = FlowArrayFactory(flows, 17)
            combineFlows(collector, CombineTransform(3, null), arrayFactory, flows)
        }
    }
}

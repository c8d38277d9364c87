/*
 * Flow of Unit that collects its upstream through a MappingFlowCollector built around the
 * downstream collector and a number chosen from index.
 */
package unnamed
import kotlinx.coroutines.flow.FlowCollector

class SwitchFlow<T>(
    val upstream: Flow2<T>,
    val index: Int
): Flow2<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Every collect call starts a new upstream collection. Indexes 0 to 4 pass through as
        // given, index 5 passes 6, and any other index passes 7.
        when (index) {
            0 -> upstream.collect(MappingFlowCollector(collector, 0))
            1 -> upstream.collect(MappingFlowCollector(collector, 1))
            2 -> upstream.collect(MappingFlowCollector(collector, 2))
            3 -> upstream.collect(MappingFlowCollector(collector, 3))
            4 -> upstream.collect(MappingFlowCollector(collector, 4))
            5 -> upstream.collect(MappingFlowCollector(collector, 6))
            else -> upstream.collect(MappingFlowCollector(collector, 7))
        }
    }
}

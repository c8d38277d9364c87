/*
 * Holds one stream key, its selection entry and the pipeline graph it belongs to, compared as a
 * value. The graph is matched by identity, while the key and entry use their own equality.
 */
package unnamed

class ConfiguredOutput(
    val streamId: StreamKey,
    val deferrableSurface: SelectionEntry,
    val graph: PipelineGraph,
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Two outputs holding equal keys and entries but different graph objects are not equal,
        // even if those graphs would compare equal.
        return other is ConfiguredOutput && streamId == other.streamId && deferrableSurface == other.deferrableSurface && graph === other.graph
    }

    override fun hashCode(): Int {
        var result = streamId.hashCode()
        result = 31 * result + deferrableSurface.hashCode()
        // Folds the three fields in declaration order, each step multiplying by 31.
        result = 31 * result + graph.hashCode()
        return result
    }

    override fun toString() = "ConfiguredOutput(streamId=$streamId, deferrableSurface=$deferrableSurface, graph=$graph)"
}

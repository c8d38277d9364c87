/*
 * Builds a WriterContext from its fixed kind and sink, ignoring the children argument. Equality
 * and hash depend only on kind and sink.
 */
package unnamed

class WriterFactory(
    private val kind: Int,
    private val sink: Sink,
) : ContextFactory {

    override fun create(children: CallbackPair): Writer {
        return WriterContext(kind, sink)
    }

    override fun equals(other: Any?): Boolean =
        other is WriterFactory && other.kind == kind && other.sink == sink

    override fun hashCode(): Int = (kind * 31 + sink.hashCode()) * 31
}

/*
 * Creates a u9b node holding prefetchState and, in k, writes the same state into an existing node.
 * Equality and hash go by prefetchState alone, so two elements with equal states count as the
 * same.
 */
package unnamed

internal class TraversablePrefetchStateElement(
    val prefetchState: b86,
) : e67<u9b>() {
    override fun j() =
        u9b().also { it.o = prefetchState }

    override fun k(node: u9b) {
        node.o = prefetchState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TraversablePrefetchStateElement) {
            return false
        }
        return prefetchState == other.prefetchState
    }

    override fun hashCode(): Int = prefetchState.hashCode()

    override fun toString(): String =
        "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
}

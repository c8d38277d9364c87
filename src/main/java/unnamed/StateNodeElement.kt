/*
 * Node element that creates a ShowMessageHandler holding the callback, and on update swaps in the
 * new callback and invalidates the node.
 */
package unnamed

class StateNodeElement(@JvmField val holder: IndexedCallback) : NodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality compares holder by identity, so two distinct but equal callbacks count as
        // different elements.
        return other is StateNodeElement && holder === other.holder
    }

    override fun hashCode(): Int = holder.hashCode()

    override fun create(): ElementNode = ShowMessageHandler().apply {
        pendingMessage = holder
    }

    override fun update(node: ElementNode) {
        val handler = node as ShowMessageHandler
        handler.pendingMessage = holder
        NodeUpdates.invalidate(handler)
    }
}

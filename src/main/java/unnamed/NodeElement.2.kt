/*
 * Copies a Key2 state and an optional connector into a NodeImpl on create and update; update
 * unlinks the old connector, picks the next one, and rebinds it while the node is attached.
 */
package unnamed

internal class NodeElement(val state: Key2, val anchor: NestedScrollConnector?) :
    ModifierNodeElement<Node>() {
    override fun equals(other: Any?): Boolean {
        if (other !is NodeElement) return false
        if (other.state != state) return false
        if (other.anchor != anchor) return false
        return true
    }

    /**
     * Matches equals by hashing both fields, with 0 standing for a null anchor.
     */
    override fun hashCode(): Int = state.hashCode() * 31 + (anchor?.hashCode() ?: 0)

    override fun create(): Node = NodeImpl(state, anchor)

    override fun update(node: Node) {
        node as NodeImpl
        node.state = state
        val previous = node.connector
        // Clears the back-link only if it still points at this node, so a connector now bound
        // elsewhere keeps its parent.
        if (previous.parentConnector === node) previous.parentConnector = null
        when {
            anchor == null -> node.connector = NestedScrollConnector()
            anchor === previous -> Unit
            else -> node.connector = anchor
        }
        // bind the current connector to this node while it is attached
        if (node.attached) {
            val connector = node.connector
            connector.parentConnector = node
            connector.pendingParent = null
            node.cachedParent = null
            connector.scopeProvider = NodeCallback(node, 23)
            connector.scope = node.nodeScope()
        }
    }
}

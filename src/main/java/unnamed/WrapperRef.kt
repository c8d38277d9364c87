/*
 * Node element that returns the holder's existing node rather than creating one, and compares by
 * identity.
 */
package unnamed

class WrapperRef(val holder: NodeHolder) : NodeElement<HolderNode>() {
    override fun createNode() = holder.node
    override fun updateNode(node: HolderNode) {}
    override fun equals(other: Any?) = other === this
    override fun hashCode() = holder.node.hashCode()
}

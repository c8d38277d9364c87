/*
 * Describes how to build and refresh a CallbackNode. create builds a new node from the four
 * values. update copies them onto an existing node and invalidates it only when the state object
 * or the enabled flag has changed. equals compares onClick and state by reference and source and
 * enabled by value, and hashCode mixes the same four values.
 */
package unnamed

internal class CallbackNodeElement(val onClick: () -> Unit, val source: NodeSource, val state: NodeState, val enabled: Boolean) : NodeElement<CallbackNode>() {
    public override fun create(): CallbackNode {
        val enabled = enabled
        return CallbackNode(onClick, source, this.state, enabled)
    }

    public override fun update(node: CallbackNode) {
        node.onClick = onClick
        node.source = source
        val state = state
        // The state is compared by identity, so a distinct but equal state object still counts as
        // a change and invalidates the node.
        if (node.state !== state) {
            node.state = state
            NodeInvalidator.invalidate(node)
        }
        val enabled2 = enabled
        if (node.enabled != enabled2) {
            node.enabled = enabled2
            // The new enabled value is stored before onEnabledChanged runs, and the node is
            // invalidated afterwards.
            node.onEnabledChanged()
            NodeInvalidator.invalidate(node)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is CallbackNodeElement) {
            return false
        }
        if (this.onClick !== other.onClick) {
            return false
        }
        return (this.source == other.source) && (this.state === other.state) && (this.enabled == other.enabled)
    }

    public override fun hashCode(): Int {
        val i = onClick.hashCode() * 31
        val i1 = (source.hashCode() + i) * 31
        return HashUtils.mixBoolean((state.hashCode() + i1) * 31, enabled, 31) + false.hashCode()
    }

}

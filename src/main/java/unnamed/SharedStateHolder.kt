/*
 * A modifier element whose node is created bound to the element itself. Equality is identity,
 * hashCode is a fixed constant, and update leaves the node unchanged.
 */
package unnamed

class NestedScrollElement : ModifierNodeElement() {

    var node: NestedScrollNode? = null
    var signal: PendingSignal? = null

    override fun equals(other: Any?) = other === this

    override fun hashCode() = 234

    override fun create(): Node = NestedScrollNode(this)

    override fun update(node: Node) {
        node as NestedScrollNode
    }

    // Creates the signal on first use, notifying the attached node, then suspends on it
    suspend fun awaitSignal() {
        var signal = this.signal
        if (signal == null) {
            signal = PendingSignal()
            this.signal = signal
            val node = this.node
            // A missing or unattached node is not told about the new signal.
            if (node != null && node.isAttached) {
                node.onSignalCreated()
            }
        }
        signal.await()
    }

}

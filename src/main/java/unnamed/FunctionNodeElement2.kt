/*
 * Creates a BlockGraphicsModifier around the listener and, on update, hands the new listener to an
 * existing node, also pushing it into the node's coordinator when the node is attached. Equality
 * uses listener identity, so a new lambda instance forces an update, and hashCode stays consistent
 * with that.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class FunctionNodeElement2(val listener: Function1<Any, Unit>) : e67() {

    override fun j() = BlockGraphicsModifier(listener)

    override fun k(node: CacheHolder) {
        val blockGraphicsModifier = node as BlockGraphicsModifier
        blockGraphicsModifier.block = listener

        if (blockGraphicsModifier.self.attached) {
            NodeListPool.coordinatorFor(blockGraphicsModifier, 2).inner?.updateBlock(listener, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement2) return false
        other as FunctionNodeElement2
        if (this.listener !== other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        return this.listener.hashCode()
    }
}

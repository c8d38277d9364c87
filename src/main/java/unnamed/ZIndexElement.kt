/*
 * Node element that creates a ZIndexNode with the given zIndex, or updates an existing one.
 */
package unnamed

class ZIndexElement(val zIndex: Float) : NodeElementBase<ZIndexNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
        // equality in step with Float.hashCode.
        return zIndex.compareTo(other.zIndex) == 0
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun createNode(): ZIndexNode {
        return ZIndexNode().apply { zIndex = this@ZIndexElement.zIndex }
    }

    override fun updateNode(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=" + zIndex + ')'
    }
}

/*
 * Keys a ResultNode by its target, taking equality and hash from the target alone. create builds a
 * new node holding the target. update reassigns the target of an existing node and then passes it
 * through NodeListPool to updateTarget.
 */
package unnamed

class ResultNodeKey(target: ResultTarget) : NodeElementBase<CacheHolder>() {
    @JvmField
    val target: NodeTarget = target

    override fun equals(other: Any?): Boolean {
        return other is ResultNodeKey && other.target == target
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun create(): CacheHolder {
        val resultNode = ResultNode()
        resultNode.target = target
        return resultNode
    }

    override fun update(node: CacheHolder) {
        // The node must be a ResultNode made by create; otherwise the cast throws.
        val resultNode = node as ResultNode
        resultNode.target = target
        val current = resultNode.target
        NodeListPool.nodeOf(resultNode).updateTarget(current)
    }
}

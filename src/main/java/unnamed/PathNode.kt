/*
 * Wraps a bf4 node and keeps a lazily built parent PathNode. Equality compares nodes, and
 * appendSegment hands this instance to each child as its cached parent.
 */
package unnamed

class PathNode {
    val node: bf4

    @Transient
    var cachedParent: PathNode? = null

    constructor(node: bf4) {
        this.node = node
    }

    constructor(node: bf4, cachedParent: PathNode?) {
        this.node = node
        this.cachedParent = cachedParent
    }

    constructor(s: String) {
        node = bf4(this, s)
    }

    companion object {
        val EMPTY: PathNode = PathNode("")
    }

    val parent: PathNode
        get() = cachedParent ?: run {
            // The parent is built from node.e() once and cached. It throws when node.c() is true.
            if (node.c()) error("root")
            PathNode(node.e()).also { cachedParent = it }
        }

    fun appendSegment(ec: ec7): PathNode = PathNode(node.a(ec), this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathNode) return false

        return node == other.node
    }

    override fun hashCode(): Int = node.a.hashCode()

    override fun toString(): String = node.toString()
}

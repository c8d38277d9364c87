/*
 * Returns the ScreenController already held by source instead of creating one. Updating only
 * checks the node's type, and equality is by identity alone.
 */
package unnamed

class SourceElement(val source: NodeHolder) : e67() {
    override fun j() = source.node as ScreenController

    override fun k(node: CacheHolder) {
        node as ScreenController
    }

    override fun hashCode(): Int {
        return (source.node as ScreenController).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return false
    }
}

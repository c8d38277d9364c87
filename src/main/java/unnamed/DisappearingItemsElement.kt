/*
 * Modifier element that hands a UsageScreenState animator to a DisappearingItemsNode. create
 * builds a node that carries the animator. update replaces it only when a different animator
 * arrives and the node is attached; it first invalidates the old animator and clears its
 * baseUpdateOffset. Elements are equal only when they hold the same animator instance.
 */
package unnamed

internal class DisappearingItemsElement(
    val animator: UsageScreenState
) : ModifierNodeElement<DisappearingItemsNode>() {

    override fun create(): DisappearingItemsNode {
        return DisappearingItemsNode().apply {
            this.animator = this@DisappearingItemsElement.animator
        }
    }

    override fun update(node: DisappearingItemsNode) {
        val oldAnimatedItems = node.animator
        if (oldAnimatedItems != this.animator && node.node.isAttached) {
            oldAnimatedItems.invalidate()
            oldAnimatedItems.baseUpdateOffset = null
            node.animator = this.animator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisappearingItemsElement) {
            return false
        }
        return animator === other.animator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=$animator)"
    }
}

/*
 * Node element that creates a HoverIconNode carrying its icon and, on update, pushes a changed
 * icon into an existing node. Two elements are equal when their icons are equal.
 */
package unnamed

class PointerHoverIconElement(
    val icon: PointerIconData,
) : NodeElement<HoverIconNode>() {

    override fun create(): HoverIconNode {
        return HoverIconNode()
            .apply { this.icon = this@PointerHoverIconElement.icon }
    }

    override fun update(node: HoverIconNode) {
        node.apply {
            if (this.icon != this@PointerHoverIconElement.icon) {
                this.icon = this@PointerHoverIconElement.icon
                // The icon is refreshed at once only while the node is attached. A detached node
                // just keeps the new value.
                if (isAttached) {
                    refreshIcon()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? PointerHoverIconElement ?: return false
        return icon == otherModifier.icon
    }

    override fun hashCode(): Int {
        // The hash combines icon.type with a fixed false term, which matches the
        // overrideDescendants=false shown by toString.
        var result = icon.type
        result = 31 * result
        result += false.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(" +
            "icon=$icon, " +
            "overrideDescendants=false" +
            ")"
    }
}

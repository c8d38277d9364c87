package unnamed

/**
 * Modifier element that hands a MeasureBlock to a MeasureLayoutNode: create builds a node holding
 * the block, and update sets the block on an existing node.
 */
private class SourceNodeElement(
    val source: MeasureBlock
) : NodeElement() {

    override fun create(): ElementNode {
        val node = MeasureLayoutNode()
        node.measureBlock = source
        return node
    }

    override fun update(node: ElementNode) {
        (node as MeasureLayoutNode).measureBlock = source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceNodeElement) return false

        // Compares by reference, so elements with equal but distinct blocks are unequal; the hash
        // stays consistent with this.
        if (source !== other.source) return false

        return true
    }

    override fun hashCode(): Int = source.hashCode()
}

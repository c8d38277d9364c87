/*
 * Holds a key, a value and a style, and turns them into an ElementNode through the j and k
 * overrides of the e67 base. j builds a fresh ElementNode that carries the three fields, and k
 * copies the same fields onto an existing node.
 */
package unnamed

internal class NodeElement(
    private val source: ElementKey,
    private val target: ElementValue,
    private val style: ElementStyle,
) : e67<ElementNode>() {

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is NodeElement
                && source == other.source
                && target == other.target
                && style == other.style
        }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = result * 31 + target.hashCode()
        // A constant is folded in here, so the hash is not the plain three-field hash, but it
        // still agrees with equals.
        result = result * 31 + false.hashCode()
        result = result * 31 + style.hashCode()
        return result
    }

    override fun j() = ElementNode().apply {
        this.source = this@NodeElement.source
        this.target = this@NodeElement.target
        this.style = this@NodeElement.style
    }

    override fun k(node: ElementNode) {
        node.source = source
        node.target = target
        node.style = style
    }
}

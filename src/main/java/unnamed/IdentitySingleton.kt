/*
 * Stateless modifier element: each create makes a new IdentityNode, update does nothing, and only
 * this object equals itself.
 */
package unnamed

private object IdentitySingleton : ModifierNodeElement<IdentityNode>() {
    override fun create() = IdentityNode()

    override fun update(node: IdentityNode) {}

    override fun hashCode() = -1929324230

    override fun equals(other: Any?) = other === this
}

/*
 * Node element keyed by a ProxyTarget. create builds a ProxyNode for the target, and update points
 * an existing ProxyNode at this key's target. Keys match when their targets are equal.
 */
package unnamed

internal class ProxyKey(@JvmField val target: ProxyTarget) : NodeElementBase<CacheHolder>() {
    override fun equals(other: Any?): Boolean {
        return other is ProxyKey && other.target == target && ColorPresets.DEFAULT == ColorPresets.DEFAULT
    }

    override fun hashCode(): Int {
        return ((-1.0f).hashCode() + (-1.0f).hashCode() * 31 + target.hashCode() * 31) * 31
    }

    override fun create(): CacheHolder {
        return ProxyNode(target)
    }

    override fun update(node: CacheHolder) {
        // update expects a node made by create; any other CacheHolder throws ClassCastException.
        val proxyNode = node as ProxyNode
        proxyNode.target = target
    }
}

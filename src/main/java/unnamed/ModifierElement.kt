/*
 * Builds BaseDestinationRoute nodes: j creates one that holds function and enabled, and k writes
 * the same two values onto an existing node.
 */
package unnamed

internal class ModifierElement(
    private val function: CallbackHolder,
    private val enabled: Boolean
) : e67<BaseDestinationRoute>() {

    override fun j(): BaseDestinationRoute = BaseDestinationRoute().also {
        it.callbackHolder = function
        it.isAttached = enabled
    }

    override fun k(node: BaseDestinationRoute) {
        node.callbackHolder = function
        node.isAttached = enabled
    }

    /**
     * Combines both fields with the multiplier 31, so equal elements, as equals defines them,
     * always hash equally.
     */
    override fun hashCode(): Int = 31 * function.hashCode() + enabled.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val ae = other as? ModifierElement ?: return false
        if (function != ae.function) return false
        if (enabled != ae.enabled) return false
        return true
    }
}

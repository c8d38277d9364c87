/*
 * Wraps a size callback in a modifier element that hands it to each CallbackSubscriber node on
 * creation and on every update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntSize

// Modifier element that hands its callback to a CallbackSubscriber node.
private class CallbackNodeElement2(val callback: (IntSize) -> Unit) :
    ModifierNodeElement<CallbackSubscriber>() {
    override fun create() = CallbackSubscriber().also { it.callback = callback }

    override fun update(node: CallbackSubscriber) {
        node.callback = callback
    }

    /**
     * Equal only to another element holding the very same lambda instance, which matches hashCode
     * using that lambda's hash.
     */
    override fun equals(other: Any?): Boolean {
        (other as? CallbackNodeElement2)?.let { return callback === it.callback }
        return false
    }

    override fun hashCode(): Int = callback.hashCode()
}

/*
 * Wraps a suspend pointer-input block as a PointerInputEventHandler whose equality and hash come
 * from the wrapped function, so two wrappers around the same function compare equal.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

class PointerInputHandlerWrapper(private val function: suspend PointerInputScope.() -> Unit) :
    PointerInputEventHandler, FunctionAdapter {
    override val functionDelegate: Function<*> get() = function

    override suspend fun PointerInputScope.invoke() = function(this)

    /**
     * Any handler that is also a FunctionAdapter with an equal delegate counts as equal, even one
     * of another class.
     */
    override fun equals(other: Any?): Boolean =
        other is PointerInputEventHandler && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}

/*
 * Adapts a one-argument Kotlin function to Consumer2 by invoking it; equality and hash use only
 * the wrapped function, so variant is ignored.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper2(val variant: Int, val function: Function1<Any?, Unit>) : Consumer2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun accept(t: Any?) = function.invoke(t)
    override fun equals(other: Any?) =
        other is Consumer2 && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}

/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hash code come from the
 * wrapped function, so two wrappers around the same function compare equal.
 */
package ru.talvira.app.screens.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]. */
internal class FunctionObserver<T>(
    private val function: Function1<T, *>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

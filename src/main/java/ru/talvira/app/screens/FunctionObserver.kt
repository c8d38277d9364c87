/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value straight to it.
 */
package ru.talvira.app.screens

import androidx.lifecycle.Observer

private class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(p0: T) = function(p0)
}

/*
 * Async value source that also offers a synchronously available default value.
 */
package ru.talvira.app.utils

interface AccessibleWithDefaultAsync<T> : AccessibleAsync<T> {
    override suspend fun get(force: Boolean): T?

    fun getDefault(): T?
}

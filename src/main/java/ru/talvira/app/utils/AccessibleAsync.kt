/*
 * Contract for an async value source that can be forced and cleared.
 */
package ru.talvira.app.utils

interface AccessibleAsync<T> {
    suspend fun get(force: Boolean = false): T?

    suspend fun clear()
}

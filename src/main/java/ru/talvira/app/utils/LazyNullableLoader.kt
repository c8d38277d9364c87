package ru.talvira.app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Lazy Loaded data with method, which returns
 * null value if data is not loaded
 */

class LazyNullableLoader<T>(
    scope: CoroutineScope,
    valueLoader: suspend () -> T
) : ALazyLoader<T>(scope, valueLoader), AccessibleAsync<T> {

    override suspend fun get(force: Boolean): T? = getOrLoadValue(force)

    private val nullValue = null

    /**
     * The fallback is always null, so callers get null until data is loaded.
     */
    override fun loadValue() = nullValue
}

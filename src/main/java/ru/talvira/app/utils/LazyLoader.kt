package ru.talvira.app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Lazy Loaded data with method, which returns
 * default value or loads new
 */

class LazyLoader<T : Any>(
    scope: CoroutineScope,
    private val defaultValue: T,
    valueLoader: suspend () -> T?
) : ALazyLoader<T>(scope, valueLoader), AccessibleWithDefaultAsync<T> {

    /**
     * When getOrLoadValue yields null, the default value is returned instead.
     */
    override suspend fun get(force: Boolean): T = getOrLoadValue(force) ?: loadValue()

    /**
     * Returns the stored value, or the default while none is stored.
     */
    override fun getDefault(): T = getValue() ?: loadValue()

    override fun loadValue(): T = defaultValue
}

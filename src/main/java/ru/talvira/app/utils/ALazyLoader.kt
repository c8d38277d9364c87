/*
 * Loads a value once through a suspending loader on the IO dispatcher and caches it, letting
 * concurrent callers share one in-flight load. A mutex guards the cache and activeDeferred; the
 * Deferred is awaited outside the lock, and its result is then reconciled with any changes made in
 * the meantime. Subclasses supply loadValue as a synchronous fallback for null results.
 */
package ru.talvira.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base async lazy loader
 */
abstract class ALazyLoader<T>(
    private val scope: CoroutineScope,
    private val valueLoader: suspend () -> T?
) : AccessibleAsync<T> {
    private val mutex = Mutex()

    @Volatile
    private var value: T? = null

    /**
     * True only after a non-null result was stored. When value is null and this is true,
     * non-forced calls return null without reloading.
     */
    @Volatile
    private var loaded = false

    @Volatile
    private var activeDeferred: Deferred<T?>? = null

    override suspend fun clear() {
        withContext(Dispatchers.Default) {
            mutex.withLock {
                // Coroutines still awaiting the cancelled Deferred get a cancellation exception.
                activeDeferred?.cancelAndJoin()
                activeDeferred = null
                value = null
                loaded = false
            }
        }
    }

    protected suspend fun getOrLoadValue(force: Boolean): T? {
        return withContext(Dispatchers.Default) {
            val deferred = mutex.withLock {
                if (!force) {
                    val currentValue = value
                    if (currentValue != null) {
                        return@withContext currentValue
                    }

                    if (loaded) {
                        return@withContext null
                    }
                }

                val currentDeferred = activeDeferred

                // Forced calls also join a load already in flight instead of starting a second
                // one.
                if (currentDeferred != null) {
                    currentDeferred
                } else {
                    val newDeferred = scope.ioAsync { valueLoader.invoke() }
                    activeDeferred = newDeferred
                    newDeferred
                }
            }

            // A Deferred already cancelled, by clear or by the scope, is not awaited, and the
            // uncached fallback is used instead.
            if (deferred.isCancelled) {
                return@withContext loadValue()
            }

            val loadedValue = try {
                deferred.await()
            } catch (e: Throwable) {
                // Only a cancelled load is removed from activeDeferred, so the next call starts a
                // fresh one. The exception is rethrown either way.
                if (deferred.isCancelled) {
                    mutex.withLock {
                        if (activeDeferred === deferred) {
                            activeDeferred = null
                        }
                    }
                }
                throw e
            }

            // The value may have been set or cleared while the loader was running
            mutex.withLock {
                activeDeferred = null

                val currentValue = value

                // Unless force is set, a value put in by setValue wins over the loaded result. A null result falls back
                // to loadValue(), which is not cached.
                if (currentValue != null && !force) {
                    currentValue
                } else if (loaded && !force) {
                    null
                } else if (loadedValue == null) {
                    // loaded stays false, so the next non-forced call runs the loader again.
                    loadValue()
                } else {
                    loaded = true
                    value = loadedValue
                    loadedValue
                }
            }
        }
    }

    protected fun getValue() = value
    protected fun setValue(value: T?) { this.value = value }

    protected abstract fun loadValue(): T?
}

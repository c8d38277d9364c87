// Stand-in for ru.rustore.sdk:core (not served by the registry): the result of a RuStore request. Listeners added
// after the result is known run at once.
package ru.rustore.sdk.core.tasks

import java.util.concurrent.CountDownLatch

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

class Task<T> {
    private val done = CountDownLatch(1)
    private var result: T? = null
    private var failure: Throwable? = null
    private val successListeners = ArrayList<OnSuccessListener<T>>()
    private val failureListeners = ArrayList<OnFailureListener>()

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        val now = synchronized(this) {
            if (done.count > 0) { successListeners.add(listener); false } else failure == null
        }
        @Suppress("UNCHECKED_CAST")
        if (now) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        val error = synchronized(this) {
            if (done.count > 0) { failureListeners.add(listener); null } else failure
        }
        if (error != null) listener.onFailure(error)
        return this
    }

    /** Waits for the result; a failed request throws its error. */
    @Suppress("UNCHECKED_CAST")
    fun await(): T {
        done.await()
        failure?.let { throw it }
        return result as T
    }

    fun setResult(value: T) {
        val listeners = synchronized(this) {
            result = value
            done.countDown()
            ArrayList(successListeners).also { successListeners.clear(); failureListeners.clear() }
        }
        listeners.forEach { it.onSuccess(value) }
    }

    fun setException(error: Throwable) {
        val listeners = synchronized(this) {
            failure = error
            done.countDown()
            ArrayList(failureListeners).also { successListeners.clear(); failureListeners.clear() }
        }
        listeners.forEach { it.onFailure(error) }
    }
}

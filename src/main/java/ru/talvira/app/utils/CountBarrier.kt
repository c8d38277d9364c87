/*
 * Implements a coroutine countdown latch: countDown decrements a shared count under a Mutex, and
 * the call that brings it to zero resumes every continuation parked by await. await returns at
 * once if the count is already zero; otherwise it registers its continuation in a set guarded by
 * synchronized and removes it again if the timeout expires first.
 */
package ru.talvira.app.utils

import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Suspends waiters until the count has been counted down to zero. */
class CountBarrier(initialCount: Int) {
    private var count = initialCount
    private val mutex = Mutex()
    private val waiters = mutableSetOf<Continuation<Unit>>()

    private fun resumeWaiters() = synchronized(waiters) { waiters.forEach { it.resume(Unit) } }

    /** Returns true once the count reaches zero, false if the timeout expires first. */
    suspend fun await(timeout: Long, unit: TimeUnit): Boolean {
        if(count == 0) return true

        mutex.withLock { if(count == 0) return true }

        var waiter: CancellableContinuation<Unit>? = null
        return try {
            withTimeout(unit.toMillis(timeout)) {
                return@withTimeout suspendCancellableCoroutine<Unit> { cont ->
                    synchronized(waiters) {
                        // Checked under the same lock that resumeWaiters takes, so a waiter either
                        // sees zero here or is already in the set when waiters are resumed.
                        if(count == 0) {
                            cont.resume(Unit)
                        } else {
                            waiters += cont
                            waiter = cont
                        }
                    }
                }.let { true }
            }
        } catch (ex: TimeoutCancellationException) {
            // Removing the timed-out continuation stops a later countDown from resuming a
            // cancelled waiter.
            waiter?.let { synchronized(waiters) { waiters -= it } }
            false
        }
    }

    suspend fun countDown() {
        if(count == 0) return

        mutex.withLock {
            if(count == 0) return

            // Pre-decrement means only the call moving the count from 1 to 0 resumes waiters; with
            // initialCount 2, the second call does it.
            if(--count == 0) {
                resumeWaiters()
            }
        }
    }

}

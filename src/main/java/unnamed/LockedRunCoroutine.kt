/*
 * Runs an operation's work once and returns its stored result to every caller, guarding the done
 * check and the job start with the operation's mutex. The await happens only after the mutex is
 * released.
 */
package unnamed

suspend fun TaskScope.runLocked(skipLock: Boolean, operation: BaseOperation): Any? {
    if (!skipLock) {
        // Unless skipLock is set, first takes the lock only to return an already finished result.
        operation.mutex.lock()
        try {
            if (operation.isDone) {
                return operation.result
            }
        } finally {
            operation.mutex.unlock(null)
        }
    }

    // waits until the current holder releases the lock
    operation.mutex.lock()
    operation.mutex.unlock(null)

    // Locks again and re-checks, because another caller may have finished the operation in
    // between.
    operation.mutex.lock()
    val pending = try {
        if (operation.isDone) {
            return operation.result
        }

        startDeferred(operation.scope, CartRefreshRequest(operation, null, 0))
    } finally {
        operation.mutex.unlock(null)
    }
    // Awaits after unlocking, so other callers can reach the done check without waiting on this
    // job.
    return pending.await()
}

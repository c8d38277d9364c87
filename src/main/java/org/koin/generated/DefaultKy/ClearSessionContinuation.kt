package org.koin.generated.DefaultKy

/** Resets the root state while holding the elk lock. */
internal suspend fun UiStateStore.clearSession() {
    elkLock.fetch()
    try {
        elkRootState.setState(null)
    } finally {
        // Runs in finally, so the lock is released even if setState throws.
        elkLock.publish(null)
    }
}

package org.koin.generated.DefaultKy

import unnamed.delay
import unnamed.launch

/**
 * Waits until no flow holds its lock, then resets every flow state and starts loading again.
 */
internal suspend fun UiStateStore.clearAllFlows() {
    // Wait for flows to end.
    while (linkLock.isLocked() || classLock.isLocked() || fontLock.isLocked() || elkLock.isLocked() || rootLock.isLocked()) {
        // Polls each millisecond; never exits while any lock stays held.
        delay(1L)
    }

    // Clear old values
    linkStates.updateState(null, hashMapOf())
    classStates.updateState(null, hashMapOf())
    fontStates.updateState(null, hashMapOf())
    elkRootState.setState(null)
    elkRootSource.setState(setOf())
    startLoading()

    // Launched, not awaited, so this returns before the session clears.
    scopeProvider.alphaScope.launch { clearSession() }
}

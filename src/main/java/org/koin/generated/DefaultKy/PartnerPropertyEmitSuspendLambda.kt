/*
 * Emits a partner property while holding the store's mutex, then logs it, so concurrent calls run
 * one at a time.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

suspend fun UiStateStore.emitPartnerProperty(property: PartnerProperty) {
    mutex.withLock {
        partnerPropertyFlow.emit(property)
        sdkLog("UIRamStorageImpl", "setPartnerProperty emit - $property")
    }
}

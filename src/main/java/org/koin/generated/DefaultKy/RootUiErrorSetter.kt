/*
 * Records an error flag for one link in the shared root state map, holding rootLock, then logs it.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

class RootUiErrorSetter(
    private val store: UiStateStore,
    private val link: String,
    private val isError: Boolean
) {

    suspend fun setRootUiError() {
        store.rootLock.withLock {
            // Copying the map and assigning the copy leaves any earlier map instance unchanged for
            // readers holding it.
            val result = HashMap(store.rootStates.value).apply {
                put(link, isError)
            }
            store.rootStates.value = result
        }
        AuthLogger.log("UIRamStorageImpl", "setRootUIError emit link: String - $link, isError: Boolean - $isError")
    }
}

/*
 * Writes isErrorFlag for one link into the shared link flags, holding linkFlagsLock.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

class UiErrorStateReset(
    private val storage: UiStateStore,
    private val link: String,
    private val isErrorFlag: Boolean
) {
    suspend fun resetUiError() {
        storage.linkFlagsLock.withLock {
            // The passed flag is stored as given, even if true.
            storage.linkFlags.value = HashMap(storage.linkFlags.value).apply {
                put(link, isErrorFlag)
            }
        }
    }
}

/*
 * Stores an ELK root component under its link in the store's map flow, then logs the update.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock
import sid.sdk.ui.models.root.ELKData

class RootComponentLambda(private val owner: UiStateStore, private val link: String, private val data: ELKData) {
    suspend operator fun invoke() {
        UiStateStore.getLinkLock(owner).withLock {
            // The read, the change and the emit all happen under the link lock, so two concurrent
            // calls cannot lose each other's entry.
            val states = UiStateStore.getLinkStates(owner).value
            val currentState = HashMaps.copyOf(states)
            currentState[link] = data
            // обновление состояния с текущей ссылкой.
            UiStateStore.getLinkStates(owner).emit(currentState)
        }
        // The log line is written after the lock is released.
        LoggerAuth.log(
            "UIRamStorageImpl", "setRootUIComponents emit link - $link, data - $data"
        )
    }
}

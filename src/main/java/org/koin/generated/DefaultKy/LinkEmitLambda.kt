/*
 * Emits a link to the store's root state flow while holding the store's ELK lock, so concurrent
 * emits run one at a time.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock
import sid.sdk.global.models.LinkInformation

class LinkEmitLambda(private val owner: UiStateStore, private val link: LinkInformation) {
    suspend operator fun invoke() {
        owner.elkLock.withLock {
            // блокируем доступ к данному полю
            owner.elkRootState.emit(link)
        }
    }
}

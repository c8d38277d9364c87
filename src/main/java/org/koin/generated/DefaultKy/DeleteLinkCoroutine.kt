/*
 * Removes one link from the shared link-state value while holding the store's mutex, then logs
 * that link.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

internal suspend fun deleteLinkCoroutine(
  uiState: UiStateStore,
  link: String,
) {
  uiState.mutex.withLock {
      val value = uiState.linkStates.value.copyOf()
      value.remove(link)
      uiState.linkStates.value = value
  }
  ElkLog.log("UIRamStorageImpl", "deleteElementErrorELK emit link: String - $link", false)
}

/*
 * Writes the given color mode into the store's shared color-mode state.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.UIColorMode

suspend fun applyColorMode(store: UiStateStore, mode: UIColorMode) {
    store.uiColorMode.value = mode
}

/*
 * Collects the controller's color mode flow into a LoadingFlowCollector; its dataStore must be a
 * UiStateStore.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectScreenFlow(screenViewModel: ElkVisibilityController) {
    with((screenViewModel.dataStore as UiStateStore).colorModeFlow) {
        collect(LoadingFlowCollector(screenViewModel))
    }
}

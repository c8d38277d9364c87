/*
 * When invoked, suspends until the held essentials state is emitted into standFlow.
 */
package org.koin.generated.DefaultKy

internal class HotKeyClearContinuation(
    private val standsStorage: StandsStorage,
    private val state: CurrentUIState.EssentialsState
) {
    suspend operator fun invoke() {
        standsStorage.standFlow.emit(state)
    }
}

/*
 * When invoked, suspends until the stored essentials key is emitted into partnerIdFlowState.
 */
package org.koin.generated.DefaultKy

internal class HotKeyPageContinuation(
    private val standsStorage: StandsStorage,
    private val essentialsKey: String
) {
    suspend operator fun invoke() {
        standsStorage.partnerIdFlowState.emit(essentialsKey)
    }
}

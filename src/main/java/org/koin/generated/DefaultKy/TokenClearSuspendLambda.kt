/*
 * Suspends while emitting an empty string through the owner's clickStreamStands.
 */
package org.koin.generated.DefaultKy

internal class TokenClearSuspendLambda(
    private val owner: StandsStorage,
) {
    suspend fun clearToken() {
        owner.clickStreamStands.emit("")
    }
}

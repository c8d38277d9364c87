/*
 * Suspends collecting the flow into a StateUpdater built around the given state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.StateCollectorSuspend(target: MutableState<T?>) {
    collect(StateUpdater(target))
}

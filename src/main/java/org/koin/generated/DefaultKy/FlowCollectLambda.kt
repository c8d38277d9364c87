/*
 * Returns a coroutine block that collects the store's events through an EventCollector wrapping
 * onEvent.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

fun FlowCollectLambda(
    viewModel: EventViewModel,
    onEvent: (Any?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    (viewModel.store as EventStore).events.collect(EventCollector(onEvent))
}

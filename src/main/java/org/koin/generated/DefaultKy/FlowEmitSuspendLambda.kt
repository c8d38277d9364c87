/*
 * Suspending extension that emits a UI event into the source's events flow.
 */
package org.koin.generated.DefaultKy

suspend fun EventSource.emitEvent(event: UiEvent) {
    events.emit(event)
}

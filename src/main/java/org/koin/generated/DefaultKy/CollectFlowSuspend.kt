/*
 * Passes each delegate event to a callback; never returns normally, only throws.
 */
package org.koin.generated.DefaultKy

public suspend fun ServiceWrapper.collectFlowSuspend(collector: (WorkbenchRamStorage) -> Unit): Nothing {
    delegate.eventsRef.collect(AppTokenEventEmitter(collector))
}

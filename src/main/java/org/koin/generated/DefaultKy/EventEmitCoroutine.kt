/*
 * Forwards the given event to the bus's scope, suspending while it emits.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

public suspend fun ElkEventBus.emitEvents(learn_more: ELKEvents) {
    this.scope.emit(learn_more)
}

/*
 * Sets the controller's enabled flag to false on each value the flow emits; the emitted value is
 * unboxed as a Number and otherwise ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;

public final class FlagResetEmitter implements FlowCollector3 {
    public final ElkVisibilityController state;

    public FlagResetEmitter(ElkVisibilityController controller) {
        this.state = controller;
    }

    @Override
    public final Object emit(Object indexObj, Continuation continuation) {
        ((Number) indexObj).intValue();
        state.enabled = false;
        return Unit.INSTANCE;
    }
}

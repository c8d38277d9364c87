/*
 * Reacts to each emitted number by turning off the evaluateState and evaluateAll flags on its
 * ElkVisibilityController; the emitted value only has to be a Number.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;

public final class LoadingFlowCollector implements FlowCollector3 {
    public final ElkVisibilityController this$0;

    public LoadingFlowCollector(ElkVisibilityController elkVisibilityController) {
        this.this$0 = elkVisibilityController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Number) obj).intValue();
        ElkVisibilityController elkVisibilityController = this.this$0;
        elkVisibilityController.evaluateState = false;
        elkVisibilityController.evaluateAll = false;
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }
}

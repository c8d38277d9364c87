/*
 * Continuation used by the suspending emit of FlowCollectorWrapper. It stores the resumed result
 * and calls emit again with itself, so emit can carry on from where it suspended.
 */
package org.koin.generated.DefaultKy;

import unnamed.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowCollectorWrapper this$0;

    public EmitContinuation2(FlowCollectorWrapper flowCollectorWrapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, following the Kotlin coroutine convention
        // that marks a resumed call. The element argument is passed as null on this path.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

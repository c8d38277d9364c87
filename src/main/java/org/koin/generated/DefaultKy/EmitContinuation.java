/*
 * Continuation for ElkFileCollector.emit: when resumed, it stores the resumed value and calls emit
 * again with itself.
 */
package org.koin.generated.DefaultKy;

import unnamed.BaseContinuation;
import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;

public final class EmitContinuation extends BaseContinuation {
    public CollectedItem item;
    public ElkFileCollector collector;
    public FlowCollector3 demand;
    public int flow;
    public final ElkFileCollector this$0;
    public Object this_CoroutineScope;
    public int viewModel;

    public EmitContinuation(ElkFileCollector elkFileCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = elkFileCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this_CoroutineScope = obj;
        // Setting the sign bit of flow marks the call below as a resumption of this continuation
        // rather than a fresh emit.
        this.flow |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

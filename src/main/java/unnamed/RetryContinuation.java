/*
 * Resume state for Owner.fetch: the L$ fields keep its locals across suspension, and invokeSuspend
 * stores the result, sets the label's sign bit and calls fetch again with this continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RetryContinuation extends Continuation2 {
    public Owner L$0;
    public PendingRequest L$1;
    public RequestSession L$2;
    public RequestJob L$3;
    public Object result;
    public int label;
    public final Owner this$0;

    public RetryContinuation(Owner owner, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Owner.fetch(this.this$0, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

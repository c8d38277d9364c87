/*
 * Holds the suspended state of a collect call on a MutableStateRef: the fields keep values across
 * a suspension, label tracks where to resume, and result receives the resumed value.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectContinuation extends BaseContinuation {
    public Object value1;
    public Object value2;
    public FlowCollector3 state;
    public FlowSource source;
    public CompletionHandle collector;
    public Object result;
    public int label;
    public final MutableStateRef owner;

    public CollectContinuation(MutableStateRef mutableStateRef, Continuation continuation) {
        super(continuation);
        this.owner = mutableStateRef;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before handing this same object back to collect, which
        // resumes the suspended call from it.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

/*
 * Steps through a hand-written coroutine state machine driven by label. The first resume (label 0)
 * rethrows a failed result, moves to 1 and calls block with the stored continuation as its
 * receiver and this object as its continuation. If block suspends, the next resume moves to 2 and
 * returns the delivered result. Any resume after that reports that the coroutine had already
 * completed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class BuilderCoroutine extends ContinuationImpl {
    public final Continuation continuation;
    public final Function2 block;
    public int label;

    public BuilderCoroutine(Continuation completion, Continuation continuation, Function2 function2) {
        super(completion);
        this.continuation = continuation;
        this.block = function2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                TaskDispatcher2.throwIllegalState("This coroutine had already completed");
                return null;
            }
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        }
        this.label = 1;
        ResultKt.throwOnFailure(result);
        Function2 function2 = this.block;
        // Whatever block returns goes straight back to the caller. A suspension marker makes the
        // caller wait for the later resume that takes the label 1 path.
        return ((Function2) function2).invoke(this.continuation, this);
    }
}

/*
 * Holds the resume label, saved locals and resumed value for a suspended call to
 * CameraStateController.awaitState, so that call can continue from where it stopped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ContinuationState extends BaseContinuation {
    public int label;
    public final CameraStateController owner;
    public long position;
    public Function0 onComplete;
    public CameraStateHolder state;
    public Object result;

    public ContinuationState(CameraStateController owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value the suspended step resumed with is kept here before awaitState is re-entered
        // with this same object as its continuation.
        this.result = obj;
        // flag the call as resumed before re-entering the suspending method
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(0L, null, this);
    }
}

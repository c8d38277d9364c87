/*
 * Holds the suspended state of RemoteConfigState.load and re-enters load with itself when resumed.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public PendingState savedState;
    public Object result;
    public int label;
    public final RemoteConfigState this$0;

    public ResumableContinuation(RemoteConfigState remoteConfigState, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.this$0 = remoteConfigState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while leaving the low bits unchanged, so load receives this
        // continuation with its step number intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}

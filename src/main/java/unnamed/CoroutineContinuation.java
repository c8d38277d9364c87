/*
 * Continuation that stores the resumed result and re-enters ProtoParsers.invokeSafely with itself,
 * so that call can pick up from its saved label.
 */
package unnamed;

public final class CoroutineContinuation extends BaseContinuation {
    public Object result;
    public Throwable failure;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, so for example a label of 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return ProtoParsers.invokeSafely(null, null, null, this);
    }

    public CoroutineContinuation(SuspendContinuation completion) {
        super(completion);
    }
}

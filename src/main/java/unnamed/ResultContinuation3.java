/*
 * Carries suspended state for a resume on a CallbackHolder. invokeSuspend stores the result, sets
 * the sign bit of label, re-enters owner.resume with this same object and returns whatever that
 * call returns.
 */
package unnamed;

public final class ResultContinuation3 extends BaseContinuation {
    public CallbackHolder cursor;
    public Suspendable flow;
    public Object result;
    public int label;
    public final CallbackHolder owner;

    public ResultContinuation3(CallbackHolder multiFactory, BaseContinuation continuation) {
        super(continuation);
        this.owner = multiFactory;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}

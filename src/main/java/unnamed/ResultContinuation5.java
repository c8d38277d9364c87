/*
 * A continuation used by AuthBasePresenter.handleVkResult: on resume it stores the result, sets
 * the sign bit of label, and calls handleVkResult again with null and itself.
 */
package unnamed;

public final class ResultContinuation5 extends Continuation2 {
    public Object result;
    public int label;
    public final AuthBasePresenter outer;

    public ResultContinuation5(AuthBasePresenter authBasePresenter, Continuation2 continuation2) {
        super(continuation2);
        this.outer = authBasePresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return AuthBasePresenter.handleVkResult(this.outer, null, this);
    }
}

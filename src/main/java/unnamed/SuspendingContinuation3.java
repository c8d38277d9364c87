/*
 * Keeps locals and the resume result for CoroutineRunner.run between suspensions, re-entering run
 * on resume.
 */
package unnamed;

public final class SuspendingContinuation3 extends BaseContinuation {
    public Object savedA;
    public DefaultSizedBase savedB;
    public Object result;
    public int label;
    public final CoroutineRunner owner;

    public SuspendingContinuation3(CoroutineRunner coroutineRunner, BaseContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = coroutineRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the other bits of label are kept, then this object goes back
        // to run.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}

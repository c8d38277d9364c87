/*
 * Continuation state for a suspending call on a DensityDelegate. On resume it stores the result,
 * flags the label and re-enters delegate.execute with itself, so execution resumes from the saved
 * label.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends Continuation2 {

    public final DensityDelegate delegate;

    public Object result;

    public int label;

    public SuspendContinuation3(DensityDelegate density, Continuation2 continuation) {

        super(continuation);
        delegate = density;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        // Sign bit marks the continuation as resumed.
        label = 0x80000000 | label;
        return delegate.execute(this);
    }
}

/*
 * Resumes a suspended ResultSource.await call: invokeSuspend stores the incoming result, sets the
 * top bit of labelState, and re-enters owner.await with 0 and itself.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendResultContinuation extends BaseContinuation {
    public final ResultSource owner;
    public Object result;
    public FlowCollector resultHolder;
    public int labelState;

    public SuspendResultContinuation(ResultSource source, BaseContinuation seq) {
        super(seq);
        owner = source;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        result = parameter;
        labelState |= Integer.MIN_VALUE;
        return owner.await(0L, this);
    }
}

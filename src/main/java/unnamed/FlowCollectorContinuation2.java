/*
 * Continuation that records a resumed result and re-enters MultiCollector.emit, passing itself so
 * that emit can pick up stored state.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation2 extends BaseContinuation {
    public final MultiCollector collector;
    public Object pendingValue;
    public int retainedIndex;
    public Object result;
    public int state;

    public FlowCollectorContinuation2(MultiCollector multiCollector, Continuation continuation) {
        super(continuation);
        this.collector = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit and keeps the low bits: state 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

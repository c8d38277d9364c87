/*
 * Suspension state for NodeImpl.load: it keeps the resumed value and a label, and invokeSuspend
 * re-enters load with zero arguments and this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class RemoteLoadContinuation extends BaseContinuation {
    public long savedFirst;
    public long savedSecond;
    public Object result;
    public int label;
    public final NodeImpl owner;

    public RemoteLoadContinuation(NodeImpl obj, BaseContinuation continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells load() that it is being resumed
        this.label |= 0x80000000;
        return this.owner.load(0L, 0L, this);
    }
}

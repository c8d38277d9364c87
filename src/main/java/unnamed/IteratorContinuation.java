/*
 * Suspension state for a suspending call. invokeSuspend stores the resumed value in result, sets
 * label's sign bit to mark a resumption, and re-enters AddressPointUtils.runAllSafely with this
 * continuation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends Continuation2 {
    
    public Serializable value;
    
    public Iterator iterator;
    
    public Object result;
    
    public int label;
    
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        object = AddressPointUtils.runAllSafely(null, null, (Continuation2)this);
        return object;
    }
    
    public IteratorContinuation(final ContinuationBase continuation) {
        super(continuation);
    }
}

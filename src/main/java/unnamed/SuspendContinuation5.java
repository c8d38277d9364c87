/*
 * Keeps the resume result and intermediate values for ProductRepository.load. On resumption it
 * re-enters load with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends Continuation2 {
    public boolean started;
    public int stateBits;
    public Object result;
    public LocationResult2 pendingFlow;
    public ProductRepository pendingOwner;
    public final ProductRepository owner;

    public SuspendContinuation5(ProductRepository productRepository, Continuation continuation) {
        super(continuation);
        this.owner = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateBits and leaves the lower bits as they were, before handing
        // control back to load.
        this.stateBits |= Integer.MIN_VALUE;
        // Every resumption passes false for load's boolean argument.
        return ProductRepository.load(this.owner, false, this);
    }
}

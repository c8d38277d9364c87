/*
 * Continuation for a suspended ProductRepository.fetch call: on resumption it stores the delivered
 * result, sets the top bit of resultState and calls fetch again, passing itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public ProductRepository spilledRepository;
    public int spilledInt;
    public Object result;
    public int resultState;
    public final ProductRepository this$0;

    public SuspendingContinuation2(ProductRepository productRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bit is OR-ed in, so any other bits already in resultState are kept.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}

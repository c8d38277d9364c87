/*
 * Continuation object for ProductRepository.loadPrefer: L$0 and L$1 are slots for a repository and
 * a LoadRequest. invokeSuspend saves the result, sets the sign bit of label, and calls loadPrefer
 * again with itself.
 */
package unnamed;

public final class ProductRepositoryContinuation extends Continuation2 {
    public ProductRepository L$0;
    public LoadRequest L$1;
    public Object result;
    public int label;
    public final ProductRepository this$0;

    public ProductRepositoryContinuation(ProductRepository productRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProductRepository.loadPrefer(this.this$0, this);
    }
}

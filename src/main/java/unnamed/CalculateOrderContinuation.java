/*
 * Keeps the state of a suspended ProductRepository.calculateOrder call: its label, its resumed
 * result and three slots of saved values. On resumption it calls calculateOrder again with itself.
 */
package unnamed;

public final class CalculateOrderContinuation extends BaseContinuation
{
    public int label;
    public ProductRepository second;
    public Object result;
    public Object first;
    public ba2 third;
    public final ProductRepository owner;
    
    public CalculateOrderContinuation(final ProductRepository owner, final BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProductRepository.calculateOrder(this.owner, null, this);
    }
}

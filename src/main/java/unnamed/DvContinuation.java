/*
 * Resuming stores the incoming result and sets the top bit of stateBits, keeping its other bits.
 * It then calls ProductRepository.fetch with owner, false and this object.
 */
package unnamed;

import java.io.Serializable;

public final class DvContinuation extends wl2 {
    public final ProductRepository owner;
    public ObjectHolder2 lock;
    public Object sourceKey;
    public int count;
    public Serializable pendingKey;
    public Object result;
    public int stateBits;
    public Object sourceValue;
    public boolean flag;

    public DvContinuation(ProductRepository owner, wl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits = this.stateBits | 0x80000000;
        return ProductRepository.fetch(this.owner, false, this);
    }

}

/*
 * Holds the suspended state of Flow3.searchProducts. On resume, invokeSuspend stores the incoming
 * result, sets the sign bit of stateFlags to mark the resume, and calls searchProducts again with
 * this continuation.
 */
package unnamed;

import ru.talvira.api.model.ApiProductSearch;

public final class ProductSearchContinuation extends Continuation2 {
    public final Flow3 owner;
    public ApiProductSearch search;
    public Object result;
    public int stateFlags;

    public ProductSearchContinuation(Flow3 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int flags = this.stateFlags;
        this.stateFlags = flags | Integer.MIN_VALUE;
        return this.owner.searchProducts(this);
    }
}

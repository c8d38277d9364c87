/*
 * Continuation frame for OrderListViewModel.loadOrders; on resume it stores the result and calls
 * loadOrders again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

    public int state;
    public Object result;
    public final OrderListViewModel owner;

    public SuspendingContinuation(OrderListViewModel orderListViewModel, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = orderListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the frame as resumed, so loadOrders can tell a
        // re-entry from a fresh call.
        this.state |= 0x80000000;
        return OrderListViewModel.loadOrders(this.owner, this);
    }

}

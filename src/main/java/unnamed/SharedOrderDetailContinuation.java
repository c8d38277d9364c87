/*
 * Continuation object for the screen's fetchOrder, carrying a result, a label and a Call.
 */
package unnamed;

import ru.talvira.api.model.Call;
import ru.talvira.app.screens.order.SharedOrderDetailScreen;

public final class SharedOrderDetailContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Call call;
    public final SharedOrderDetailScreen screen;

    public SharedOrderDetailContinuation(SharedOrderDetailScreen sharedOrderDetailScreen, Continuation2 continuation2) {
        super(continuation2);
        this.screen = sharedOrderDetailScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering fetchOrder with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return screen.fetchOrder(this);
    }
}

/*
 * Keeps the suspended state of sendOrderAnalytics: its fields hold that method's locals and step
 * label between suspensions.
 */
package unnamed;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.Call;
import ru.talvira.app.api.ApiClient;

public final class OrderContinuation extends Continuation2 {
    public final ApiClient api;
    public Call call;
    public boolean flag;
    public ApiOrder order;
    public Object result;
    public long savedOffset;
    public int label;

    public OrderContinuation(ApiClient apiClient, Continuation2 continuation) {
        super(continuation);
        this.api = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so sendOrderAnalytics can tell it from
        // a fresh call and continue from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.api.sendOrderAnalytics(0L, null, false, null, null, this);
    }
}

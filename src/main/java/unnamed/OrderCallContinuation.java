/*
 * Holds the state of a suspended sendOrderAnalytics call on an ApiClient. invokeSuspend stores the
 * value it is resumed with in payload and sets the sign bit of continuationFlags. It then calls
 * sendOrderAnalytics again, passing zero, null and false arguments and this object as the
 * continuation.
 */
package unnamed;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.Call;
import ru.talvira.app.api.ApiClient;

public final class OrderCallContinuation extends Continuation2 {
    public ApiOrder order;
    public Call call;
    public String comment;
    public Integer rating;
    public long requestId;
    public boolean isRetry;
    public boolean isCancelled;
    public boolean isFinal;
    public int continuationFlags;
    public Object payload;
    public final ApiClient api;

    public OrderCallContinuation(ApiClient apiClient, Continuation2 continuation) {
        super(continuation);
        this.api = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.api.sendOrderAnalytics(0, null, false, false, false, null, null, null, this);
    }
}

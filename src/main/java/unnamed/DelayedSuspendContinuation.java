/*
 * Resumes ApiClient.getProductReminder: invokeSuspend records the delivered result, sets the sign
 * bit of label and calls getProductReminder again with 0L and itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class DelayedSuspendContinuation extends wl2 {
    public Object result;
    public int label;

    public final ApiClient this$0;

    public DelayedSuspendContinuation(ApiClient apiClient, wl2 completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProductReminder(0L, this);
    }
}

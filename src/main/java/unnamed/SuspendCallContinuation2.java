/*
 * Continuation for a suspended ApiClient.updateReminder call. On resumption it stores the
 * delivered result and calls updateReminder again, passing itself as the continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class SuspendCallContinuation2 extends BaseContinuation {
    public final ApiClient api;
    public int label;
    public Object result;

    public SuspendCallContinuation2(ApiClient api, BaseContinuation completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, marking this continuation as
        // resumed for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.api.updateReminder(null, null, 0, null, null, 0L, null, null, this);
    }
}

/*
 * Continuation for a suspended ApiClient.fetchPage call: it stores the value it is resumed with,
 * marks its state, then calls fetchPage again passing itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiContinuation3 extends Continuation2 {
    public long savedValue;
    public Boolean savedFlag;
    public Object result;
    public int continuationState;
    public final ApiClient api;

    public ApiContinuation3(ApiClient api, Continuation2 continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed before it re-enters fetchPage.
        this.continuationState |= Integer.MIN_VALUE;
        return this.api.fetchPage(0L, null, null, this);
    }
}

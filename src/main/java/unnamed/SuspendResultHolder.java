/*
 * Continuation for ApiClient.checkEmailExists: on resume it keeps the delivered result, sets the
 * sign bit of state, and calls checkEmailExists again with itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class SuspendResultHolder extends Continuation2 {

    public Object result;
    public int state;
    public final ApiClient api;

    public SuspendResultHolder(ApiClient api, Continuation2 continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return api.checkEmailExists(this);
    }
}

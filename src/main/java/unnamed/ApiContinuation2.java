/*
 * Resumes a suspended api.validateRegister call: invokeSuspend saves the delivered result, sets
 * label's sign bit, and re-enters validateRegister with null arguments and this object as its
 * continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiContinuation2 extends BaseContinuation {
    public final ApiClient api;
    public Object result;
    public int label;

    public ApiContinuation2(ApiClient api, BaseContinuation completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return api.validateRegister(null, null, null, this);
    }
}

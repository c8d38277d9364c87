/*
 * Continuation for a suspended ApiClient.checkStatus call: on resume it stores the result, sets
 * labelState's high bit, and calls checkStatus again with itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation10 extends wl2 {
    public Object result;
    public int labelState;
    public final ApiClient service;

    public ApiCallContinuation10(ApiClient service, wl2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= 0x80000000;
        return this.service.checkStatus(0L, this, null);
    }
}

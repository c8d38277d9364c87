/*
 * Continuation for ApiClient.loadPage that stores the resumed result and re-enters loadPage with
 * offset 0.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class PagedFetchContinuation extends Continuation2 {
    public Object result;
    public int labelBits;
    public final ApiClient this$0;

    public PagedFetchContinuation(ApiClient api, Continuation2 continuation) {
        super(continuation);
        this.this$0 = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label so loadPage treats the call as a resumption and reuses
        // this continuation, instead of starting fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.loadPage(0L, this);
    }
}

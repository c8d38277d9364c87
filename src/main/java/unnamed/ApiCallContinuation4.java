/*
 * Resumption state for a suspended loadReviewList call: each resume stores the incoming result,
 * flags the label and calls loadReviewList again with this object.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;

/**
 * Continuation of a suspended {@link ApiClient#loadReviewList} call.
 */
public final class ApiCallContinuation4 extends BaseContinuation {
    public final ApiClient client;
    public Object result;
    public int label;

    public ApiCallContinuation4(ApiClient client, BaseContinuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 of label follows the Kotlin state-machine convention for marking a
        // continuation as being resumed.
        this.label |= 0x80000000;
        return client.loadReviewList(false, 0L, this);
    }
}

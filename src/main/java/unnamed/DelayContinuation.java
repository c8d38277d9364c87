/*
 * Continuation object for a suspended fetchReviewRating call: invokeSuspend stores the value it
 * resumes with, sets the sign bit of label, and calls fetchReviewRating(0, this) again to carry
 * on.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class DelayContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public final ApiClient apiClient;

    public DelayContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.apiClient.fetchReviewRating(0L, this);
    }
}

/*
 * Continuation for a suspending searchSuggestions call on ApiClient; it resumes by calling that
 * method again with itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class SuspendContinuation6 extends BaseContinuation {
    public Object result;
    public int label;
    public final ApiClient apiService;

    public SuspendContinuation6(ApiClient apiService, BaseContinuation completion) {
        super(completion);
        this.apiService = apiService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed, so the call
        // carries on from its saved state and does not start over.
        this.label |= Integer.MIN_VALUE;
        Object searchSuggestions = apiService.searchSuggestions(null, 0, 0L, this);
        return searchSuggestions;
    }
}

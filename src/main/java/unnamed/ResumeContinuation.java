/*
 * Continuation for ApiClient.getPagedItems. Resuming stores the result, sets the top bit of label,
 * and calls getPagedItems again with this object, passing zeros for both numeric arguments.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ResumeContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ApiClient client;

    public ResumeContinuation(ApiClient client, BaseContinuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.getPagedItems(0, 0, this);
    }
}

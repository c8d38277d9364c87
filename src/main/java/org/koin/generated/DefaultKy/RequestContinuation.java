/*
 * Continuation for IdentityScopeAdapter.updateAndSendToServer: on resumption it keeps the resumed
 * value in markers and re-enters that method with itself as the continuation.
 */
package org.koin.generated.DefaultKy;

import unnamed.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class RequestContinuation extends BaseContinuation {
    public IdentityScopeAdapter adapter;
    public String flag;
    public UpdateRequest hyperlinks;
    public String jsonBody;
    public Object markers;
    public final IdentityScopeAdapter this$0;
    public int totalScopes;

    public RequestContinuation(IdentityScopeAdapter identityScopeAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = identityScopeAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.markers = obj;
        // Setting the sign bit of totalScopes marks the re-entry as a resumption instead of a
        // fresh call with these four arguments.
        this.totalScopes |= Integer.MIN_VALUE;
        return this.this$0.updateAndSendToServer(null, null, null, null, this);
    }
}

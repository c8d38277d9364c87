/*
 * Saves the coroutine state of ElkDataSyncer.syncSuspend between suspensions; invokeSuspend
 * records the resumed value and calls syncSuspend again with this same object as its continuation.
 */
package org.koin.generated.DefaultKy;

import unnamed.ContinuationBase;
import unnamed.ContinuationHandle;

public final class AuthContinuation extends ContinuationBase {
    public int label;
    public ElkDataSyncer service;
    public StateValue session;
    public String token;
    public Object result;
    public final ElkDataSyncer outer;

    public AuthContinuation(ElkDataSyncer elkDataSyncer, ContinuationHandle continuation) {
        super(continuation);
        this.outer = elkDataSyncer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, the Kotlin coroutine convention that marks this call as a
        // resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return ElkDataSyncer.syncSuspend(this.outer, null, null, null, null, this);
    }
}

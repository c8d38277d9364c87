/*
 * Continuation for the suspending CheckConfigUseCase.loadPage. On resumption it stores the
 * delivered result and calls loadPage again, passing itself.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;
import unnamed.Continuation2;

public final class LoadPageContinuation extends Continuation2 {
    public CheckConfigUseCase cache;
    public Object result;
    public String key;
    public int label;
    public final CheckConfigUseCase owner;

    public LoadPageContinuation(CheckConfigUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's high bit so that loadPage, receiving this continuation, treats the call
        // as a resumption.
        this.label |= 0x80000000;
        return CheckConfigUseCase.loadPage(this.owner, null, null, this);
    }
}

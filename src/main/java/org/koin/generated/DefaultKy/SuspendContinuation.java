/*
 * A continuation that stores its outer ElkVisibilityController. On resumption, it records the
 * result and calls setVisibilityState again with itself as the continuation.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.ui.models.root.ELKData;

import unnamed.Continuation2;
import unnamed.CoroutineContinuation;
import unnamed.StateRef;

public final class SuspendContinuation extends Continuation2 {
    public int label;
    public ELKData elkData;
    public ElkVisibilityController controller;
    public StateRef stateRef;
    public Object second;
    public Object result;
    public Object first;
    public Boolean flag;
    public ElkContext context;
    public final ElkVisibilityController outer;

    public SuspendContinuation(ElkVisibilityController outer, CoroutineContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label before re-entering, then passes null for each of the other five
        // arguments.
        label |= 0x80000000;
        return this.outer.setVisibilityState(null, null, null, null, null, this);
    }
}

/*
 * Holds the resume state of a suspended ImageLoading.loadBitmap call; when resumed, it stores the
 * result, sets the label's sign bit as a resume marker, and re-enters loadBitmap with itself.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class ContinuationState extends ContinuationBase {
    public int label;
    public Object result;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImageLoading.loadBitmap(null, this);
    }
}

/*
 * Holds the state of renderPages across suspensions: its saved locals, the resume result and the
 * state label. invokeSuspend stores the result, sets the label's sign bit to flag a resumption,
 * and re-enters renderPages on the outer renderer with itself as the continuation.
 */
package org.koin.generated.DefaultKy;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.coroutines.Continuation;
import unnamed.Continuation2;
import unnamed.Suspendable;

public final class RequestContinuation2 extends Continuation2 {
    public final PdfPageRenderer outer;
    public PdfPageRenderer repository;
    public Suspendable bitmapHolder;
    public Bitmap bitmap;
    public List items;
    public int caseIndex;
    public int gotoIndex;
    public int elseIndex;
    public int thisIndex;
    public Object extra;
    public Object result;
    public int label;

    public RequestContinuation2(PdfPageRenderer outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in Integer.MIN_VALUE, which sets the sign bit and keeps the lower bits that hold the
        // current state.
        this.label |= -2147483648;
        return this.outer.renderPages(null, this);
    }
}

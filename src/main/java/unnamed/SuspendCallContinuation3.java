/*
 * Continuation for RequestRunner.run whose L$ slots keep the method's locals alive across
 * suspensions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Function1 L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int labelBits;

    public SuspendCallContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // The sign bit marks this as a resumption. The null arguments are passed because run
        // restores its state from this continuation's slots rather than from parameters.
        return RequestRunner.run(null, null, null, null, null, null, null, this);
    }
}

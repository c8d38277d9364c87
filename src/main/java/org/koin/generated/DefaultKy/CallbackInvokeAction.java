/*
 * Wraps a confirm click as a no-argument action that, when run, passes the captured
 * ItemDataButtonBlock and Click to the onConfirm callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CallbackInvokeAction extends Lambda implements Function0 {
    public final Function2 onConfirm;
    public final ItemDataButtonBlock firstArg;
    public final Click secondArg;

    public CallbackInvokeAction(Function2 onConfirm, ItemDataButtonBlock firstArg, Click secondArg) {
        super(0);
        this.onConfirm = onConfirm;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        Function2 callback = this.onConfirm;
        // A null onConfirm turns the action into a no-op that still returns Unit, so callers never
        // need their own null check.
        if (callback != null)
            callback.invoke(this.firstArg, this.secondArg);

        return Unit.INSTANCE;
    }
}

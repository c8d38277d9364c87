/*
 * Zero-argument action that passes its stored ActionHandler3 and Click to an optional two-argument
 * callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class InvokeCallback extends Lambda implements Function0 {
    public final Function2 callback;
    public final ActionHandler3 first;
    public final Click second;

    public InvokeCallback(Function2 callback, ActionHandler3 first, Click second) {
        super(0);
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.callback;
        // With a null callback the action does nothing but return Unit.
        if (function2 != null) {
            function2.invoke(this.first, this.second);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps an optional click callback and its Click argument as a no-argument function; invoke calls
 * the callback with the stored Click only when the callback is non-null, and returns Unit either
 * way.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final Function1 $onClick;
    public final Click $clickInfo;

    public CallbackInvoker(Function1 function1, Click click) {
        super(0);
        this.$onClick = function1;
        this.$clickInfo = click;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$onClick;
        if (function1 != null) {
            function1.invoke(this.$clickInfo);
        }
        return Unit.INSTANCE;
    }
}

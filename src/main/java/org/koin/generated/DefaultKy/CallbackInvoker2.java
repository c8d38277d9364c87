/*
 * Wraps an optional one-argument callback and the Click it should receive into a no-argument
 * function, so that invoking it hands the stored item to the callback when one was supplied.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker2 extends Lambda implements Function0 {
    public final Function1 $onSelected;
    public final Click $item;

    public CallbackInvoker2(Function1 function1, Click click) {
        super(0);
        this.$onSelected = function1;
        this.$item = click;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.$onSelected;
        // With a null callback, invoking does nothing and still returns Unit.
        if (function1 != null) {
            function1.invoke(this.$item);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a function so that invoking it first runs the given function, then, when a reverse
 * callback exists, calls that callback with a copy of the captured handler built with "reverse"
 * and "cross" and a null second argument.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ChainedInvoker extends Lambda implements Function0 {
    public final Function0 $this_apply;
    public final Function2 $reverseCallback;
    public final ActionHandler $this_runWithReverseCallback;

    public ChainedInvoker(Function0 function0, Function2 function2, ActionHandler actionHandler) {
        super(0);
        this.$this_apply = function0;
        this.$reverseCallback = function2;
        this.$this_runWithReverseCallback = actionHandler;
    }

    @Override
    public final Object invoke() {
        this.$this_apply.invoke();
        Function2 function2 = this.$reverseCallback;
        // A null callback is skipped, leaving only the wrapped function's effect.
        if (function2 != null) {
            function2.invoke(ActionHandler.copy(this.$this_runWithReverseCallback, null, null, null, "reverse", "cross", 134217727), null);
        }
        return Unit.INSTANCE;
    }
}

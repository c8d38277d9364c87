/*
 * Adapts a two-argument callback to a one-argument function: invoking it with a Click calls the
 * stored action with the fixed target and that click.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CallbackAdapter extends Lambda implements Function1 {
    public final Function2 action;
    public final ClickTarget target;

    public CallbackAdapter(Function2 function, ClickTarget obj) {
        super(1);
        this.action = function;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Click it = (Click) obj;
        Function2 function2 = this.action;
        // A null action turns the call into a no-op that still returns Unit.
        if (function2 != null) {
            function2.invoke(this.target, it);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Turns a nullable two-argument action into a one-argument callback. Each Click it receives is
 * passed to that action together with the stored ActionHandler3 owner.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ConsumerLambda extends Lambda implements Function1 {
    public final Function2 action;
    public final ActionHandler3 owner;

    public ConsumerLambda(Function2 function2, ActionHandler3 actionHandler3) {
        super(1);
        this.action = function2;
        this.owner = actionHandler3;
    }

    @Override
    public final Object invoke(Object click) {
        Click click2 = (Click) click;
        Function2 function2 = this.action;
        // A null action makes the callback do nothing. It still returns Unit, so callers need not
        // check for null.
        if (function2 != null) {
            function2.invoke(this.owner, click2);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument wrapper that calls a nullable two-argument action with a captured SessionOwner and
 * Click. When the action is null, invoking it does nothing and still returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class InvokeWithArgsLambda extends Lambda implements Function0 {
    public final Function2 action;
    public final SessionOwner first;
    public final Click second;

    public InvokeWithArgsLambda(Function2 action, SessionOwner first, Click second) {
        super(0);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.action;
        if (function2 != null) {
            function2.invoke(this.first, this.second);
        }
        return Unit.INSTANCE;
    }
}

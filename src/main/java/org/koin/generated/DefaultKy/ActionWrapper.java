/*
 * Wraps a no-argument function so that invoking the wrapper runs it, discards whatever it
 * returned, and always yields Unit.INSTANCE.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function0 {
    public final Function0 action;

    public ActionWrapper(Function0 function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

}

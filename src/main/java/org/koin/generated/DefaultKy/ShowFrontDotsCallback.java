/*
 * Zero-argument callback that chains two actions. It always runs beforeAction, then passes
 * afterAction a copy of the stored ActionHandler with "front" and "dots" filled in and null as the
 * second argument, but only if afterAction is non-null.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ShowFrontDotsCallback extends Lambda implements Function0 {
    public final Function0 beforeAction;
    /**
     * Optional: when null, only beforeAction runs.
     */
    public final Function2 afterAction;
    public final ActionHandler config;

    public ShowFrontDotsCallback(Function0 function0, Function2 function2, ActionHandler handler) {
        super(0);
        beforeAction = function0;
        afterAction = function2;
        config = handler;
    }

    @Override
    public final Object invoke() {
        beforeAction.invoke();
        Function2 afterAction = this.afterAction;
        if (afterAction != null) {
            afterAction.invoke(ActionHandler.copy(config, null, null, null, "front", "dots", 134217727), null);
        }
        return Unit.INSTANCE;
    }
}

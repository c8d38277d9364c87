/*
 * Builds a no-argument click callback. When invoked, it derives a record from the held
 * ActionHandler through copy$default, marks that record with EventCode.CLICK, and hands it,
 * together with the original handler's payload, to the stored two-argument action.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ClickAction extends Lambda implements Function0 {
    public final Function2 $action;
    public final ActionHandler $data;

    public ClickAction(Function2 function2, ActionHandler actionHandler) {
        super(0);
        this.$action = function2;
        this.$data = actionHandler;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.$action;
        // A null action turns the click into a no-op that still returns Unit.
        if (function2 != null) {
            ActionHandler actionHandler = this.$data;
            ActionHandler actionHandlerCopy$default = ActionHandler.copy$default(actionHandler, null, null, null, "front", "banner", 134217727);
            EventCode eventCode = EventCode.CLICK;
            actionHandlerCopy$default.eventCode = eventCode;
            function2.invoke(actionHandlerCopy$default, actionHandler.payload);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument action that passes the captured ListItem and its flags to the captured
 * two-argument callback, or does nothing when the callback is null.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackAction extends Lambda implements Function0 {
    public final Function2 $callback;
    public final ListItem $owner;

    public InvokeCallbackAction(Function2 function2, ListItem listItem) {
        super(0);
        this.$callback = function2;
        this.$owner = listItem;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.$callback;
        if (function2 != null) {
            ListItem owner = this.$owner;
            // flags is read when the action runs, not when it is built, so later changes to the
            // item are seen.
            function2.invoke(owner, owner.flags);
        }
        return Unit.INSTANCE;
    }
}

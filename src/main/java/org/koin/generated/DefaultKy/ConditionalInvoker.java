/*
 * Zero-argument callback that passes an owner and a click to an optional two-argument action.
 * Before passing the click on, it rebuilds it with Click.withClean using the current value of a
 * Compose boolean state. When no action was given, invoking it does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ConditionalInvoker extends Lambda implements Function0 {

    public final Function2 action;
    public final SessionOwner owner;
    public final Click click;
    /**
     * Read on each invoke, so the click that is passed on reflects the flag's value at call time,
     * not at construction.
     */
    public final MutableState flag;

    public ConditionalInvoker(Function2 action, SessionOwner owner, Click click,
                              MutableState flag) {
        super(0);
        this.action = action;
        this.owner = owner;
        this.click = click;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Function2 safeAction = action;
        if (safeAction != null) {
            SessionOwner safeOwner = owner;
            Click safeClick = click;
            Click updatedClick;
            // A null click stays null, and in that case the flag is not read at all.
            if (safeClick != null) {
                Boolean flagValue = (Boolean) flag.getValue();
                // Throws NullPointerException if the state holds null instead of a Boolean.
                flagValue.getClass();
                updatedClick = Click.withClean(safeClick, flagValue);
            } else {
                updatedClick = null;
            }
            safeAction.invoke(safeOwner, updatedClick);
        }
        return Unit.INSTANCE;
    }
}

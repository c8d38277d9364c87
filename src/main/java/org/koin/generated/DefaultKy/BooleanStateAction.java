/*
 * Zero-argument callback that reports an action to onAction with the owner and a copy of the click
 * carrying the checked value from checkedState. Nothing happens when onAction is null.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class BooleanStateAction extends Lambda implements Function0 {
    public final Function2 onAction;
    public final SessionOwner owner;
    public final Click click;
    public final MutableState checkedState;

    public BooleanStateAction(Function2 onAction, SessionOwner owner, Click click, MutableState checkedState) {
        super(0);
        this.onAction = onAction;
        this.owner = owner;
        this.click = click;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        Function2 onAction = this.onAction;
        if (onAction != null) {
            SessionOwner owner = this.owner;
            Click click = this.click;
            Click updated;
            // A null click is passed on as null rather than copied, so the checked value is
            // dropped in that case.
            if (click != null) {
                // The value is read when the callback runs, not when it is built, so the copy
                // holds the latest toggle state.
                Boolean value = (Boolean) this.checkedState.getValue();
                updated = Click.copy(click, value);
            } else {
                updated = null;
            }

            onAction.invoke(owner, updated);
        }

        return Unit.INSTANCE;
    }
}

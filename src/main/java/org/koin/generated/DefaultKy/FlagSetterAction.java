/*
 * Zero-argument callback that runs the wrapped action and then sets the captured state to true,
 * returning Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class FlagSetterAction extends Lambda implements Function0 {
    public final MutableState $flagState;
    public final Function0 $action;

    public FlagSetterAction(Function0 function0, MutableState mutableState) {
        super(0);
        this.$action = function0;
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The action runs first, so if it throws, the flag is never set.
        this.$action.invoke();
        this.$flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

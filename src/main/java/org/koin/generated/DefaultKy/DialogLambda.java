/*
 * Holds the arguments of one ElkTextBlock call so Compose can replay it. Invoke passes the stored
 * Modifier, both callbacks and the default mask back exactly as captured. The second invoke
 * argument is unboxed but its value is ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Re-runs ElkComposablesKt.ElkTextBlock with the captured receiver, modifier and callbacks; the
 * first invoke argument must be the Composer.
 */
public final class DialogLambda extends Lambda implements Function2 {
    /**
     * Receiver passed as the first argument to ElkTextBlock on each replay.
     */
    public final ActionHandler $$this$$receiver;
    public final Modifier $state;
    public final Function2 $callback;
    public final Function0 $onDone;
    /**
     * Bit 0 is set before each replay, so a stored 2 is passed to updateChangedFlags as 3.
     */
    public final int $$changed;
    /**
     * Default mask, forwarded without change.
     */
    public final int $$default;

    public DialogLambda(ActionHandler actionHandler, Modifier composeModifier, Function2 function2, Function0 function0, int i, int i2) {
        super(2);
        this.$$this$$receiver = actionHandler;
        this.$state = composeModifier;
        this.$callback = function2;
        this.$onDone = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ElkComposablesKt.ElkTextBlock(this.$$this$$receiver, this.$state, this.$callback, this.$onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

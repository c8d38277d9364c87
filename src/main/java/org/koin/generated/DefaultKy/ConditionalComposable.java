/*
 * Holds the arguments for one SheetHeader.drawHeader call and repeats that call each time Compose
 * invokes it with a Composer, so the header can be drawn again with the same callbacks, modifier
 * and booleans. The flags stored here, not the invoke argument, decide what flag values drawHeader
 * receives.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ConditionalComposable extends Lambda implements Function2 {
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final Function0 dismissAction;
    public final boolean expanded;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Before the call, 1 is OR-ed into flags and the result goes through updateChangedFlags;
     * changedFlags is passed unchanged as the final argument.
     */
    public final int flags;
    public final int changedFlags;

    public ConditionalComposable(Function0 leadingAction, Function0 trailingAction, Function0 dismissAction,
                                 boolean expanded, Modifier modifier, boolean enabled,
                                 int flags, int changedFlags) {
        super(2);
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.dismissAction = dismissAction;
        this.expanded = expanded;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composerInstance = (Composer) composer;
        ((Number) changedFlags).intValue();

        // Arguments must stay in drawHeader's parameter order: three callbacks, expanded,
        // modifier, enabled, composer, then the two ints. For example, flags = 6 reaches
        // updateChangedFlags as 7.
        SheetHeader.drawHeader(
                this.leadingAction,
                this.trailingAction,
                this.dismissAction,
                this.expanded,
                this.modifier,
                this.enabled,
                composerInstance,
                RecomposeScopeImplKt.updateChangedFlags(
                        1 | this.flags
                ),
                this.changedFlags
        );

        return Unit.INSTANCE;
    }
}

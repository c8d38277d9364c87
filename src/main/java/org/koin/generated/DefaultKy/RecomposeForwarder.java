/*
 * Restart callback for ComposeRenderer.render. It stores the modifier and two flag words, and on
 * invoke runs render again with the supplied composer, ignoring the int argument.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class RecomposeForwarder extends Lambda implements Function2 {
    public final Modifier state;
    public final int flags;
    public final int changed;

    public RecomposeForwarder(Modifier composeModifier, int i, int i2) {
        super(2);
        this.state = composeModifier;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The low bit is set in flags before updateChangedFlags to mark a restart; changed is
        // passed through as is.
        ComposeRenderer.render(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}

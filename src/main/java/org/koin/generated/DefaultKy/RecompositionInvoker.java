/*
 * Restart lambda for ScreenRenderer.renderContent. When Compose recomposes the scope, it calls
 * invoke with a composer, and invoke repeats the original call using the captured state, modifier
 * and timeout.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class RecompositionInvoker extends Lambda implements Function2 {
    public final ActionHandler3 state;
    public final Modifier modifier;
    public final long timeoutMillis;
    public final int changed;

    public RecompositionInvoker(ActionHandler3 state, Modifier modifier, long timeoutMillis, int changed) {
        super(2);
        this.state = state;
        this.modifier = modifier;
        this.timeoutMillis = timeoutMillis;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        ActionHandler3 state = this.state;
        Modifier modifier = this.modifier;
        long timeoutMillis = this.timeoutMillis;
        int changed = this.changed;
        // Bit 0 of the captured mask is set to mark the replay as a forced recomposition, and the
        // result goes through updateChangedFlags before renderContent receives it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ScreenRenderer.renderContent(state, modifier, timeoutMillis, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

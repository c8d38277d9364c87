/*
 * Restart block that reruns SpacerComponents.renderSpacer with the stored target when its scope
 * recomposes.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ScreenUpdateLambda extends Lambda implements Function2 {
    public final ELKSpacerData target;
    /**
     * Original changed bits; each rerun sets bit 0 with | 1 to force it.
     */
    public final int changedFlags;

    public ScreenUpdateLambda(ELKSpacerData target, int changedFlags) {
        super(2);
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object opt1, Object opt2) {
        // The second argument, an int, is ignored.
        Composer $composer = (Composer)opt1;
        SpacerComponents.renderSpacer(this.target, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Restarts a composable when Compose recomposes its scope: the lambda stores the arguments of one
 * Host call and, when invoked with a Composer, calls Host again with them.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ComposableUpdateLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    public ComposableUpdateLambda(Modifier modifier2, int i, int i2) {
        super(2);
        this.modifier = modifier2;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored; the saved flags get bit 0 set and pass through
        // updateChangedFlags, while extraFlags is passed unchanged.
        ComposableHostKt.Host(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}

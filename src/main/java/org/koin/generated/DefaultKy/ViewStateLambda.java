/*
 * Re-invokable composable that keeps a modifier and the call's flag masks, so
 * ShimmerPlaceholder2.render can be called again with a given Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ViewStateLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ViewStateLambda(Modifier modifier, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the saved changed mask before updateChangedFlags; defaults passes
        // unchanged, and the result is always Unit.
        ShimmerPlaceholder2.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of a TextComponents.render call so the call can be run again with a new
 * Composer. invoke passes them back in constructor order and puts the composer just before the
 * flag masks.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ModifierSpec;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StateUpdateLambda extends Lambda implements Function2 {
    public final Function1 $callback;
    public final int $changed;
    public final int $default;
    public final ModifierSpec $modifier;
    public final Modifier $state;
    public final String $tag;
    public final long $timeoutMillis;

    public StateUpdateLambda(String tag, Modifier state, ModifierSpec modifier, long timeoutMillis, Function1 callback, int changed, int defaultFlags) {
        super(2);
        this.$tag = tag;
        this.$state = state;
        this.$modifier = modifier;
        this.$timeoutMillis = timeoutMillis;
        this.$callback = callback;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the second argument is unboxed as a Number and dropped, so a
        // non-Number there throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed mask has its lowest bit set before updateChangedFlags; the default mask is
        // passed unchanged.
        TextComponents.render(this.$tag, this.$state, this.$modifier, this.$timeoutMillis, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

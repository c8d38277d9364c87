package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Re-runs TextComponents2.renderText with the captured string, modifier, flag and callback; values
 * are fixed at construction.
 */
public final class StringLambda extends Lambda implements Function2 {
    public final String $style;
    public final Modifier $type;
    public final boolean $align;
    public final Function1 $callback;
    public final int $$changed;
    public final int $$default;

    public StringLambda(String str, Modifier composeModifier, boolean z, Function1 function1, int i, int i2) {
        super(2);
        this.$style = str;
        this.$type = composeModifier;
        this.$align = z;
        this.$callback = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$changed | 1 turns 0 into 1 and leaves odd values as they are; $$default is passed as
        // is. The first argument is cast to Composer, so any other type throws
        // ClassCastException.
        TextComponents2.renderText(this.$style, this.$type, this.$align, this.$callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

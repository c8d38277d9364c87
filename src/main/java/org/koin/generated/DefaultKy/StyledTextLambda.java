/*
 * Lets Compose replay one TextComponents2.renderStyledText call. It stores the string, Modifier,
 * TextStyleSpec, long, boolean and one-argument callback from the first call. On invoke it passes
 * them back in the same order with the Composer and both flag masks.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import unnamed.TextStyleSpec;
import androidx.compose.runtime.Composer;

public final class StyledTextLambda extends Lambda implements Function2 {
    public final String $style;
    public final Modifier $type;
    public final TextStyleSpec $value;
    /**
     * Passed unchanged as the fourth argument of renderStyledText.
     */
    public final long $num;
    public final boolean $align;
    public final Function1 $callback;
    public final int $$changed;
    public final int $$default;

    /**
     * super(2) sets the arity to two, matching the Composer and int that invoke receives.
     */
    public StyledTextLambda(String str, Modifier composeModifier, TextStyleSpec textStyle, long j, boolean z, Function1 function1, int i, int i2) {
        super(2);
        this.$style = str;
        this.$type = composeModifier;
        this.$value = textStyle;
        this.$num = j;
        this.$align = z;
        this.$callback = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of $$changed is forced on before updating, e.g. 10 becomes 11; $$default is
        // unchanged. A first argument that is not a Composer throws ClassCastException.
        TextComponents2.renderStyledText(this.$style, this.$type, this.$value, this.$num, this.$align, this.$callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        // Compose ignores the result, so Unit is returned.
        return Unit.INSTANCE;
    }
}

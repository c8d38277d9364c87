/*
 * Restart callback that composes SizeProvider.Button again with the modifier, click handler, text,
 * colors and default mask it captured, taking only a fresh Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ButtonColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ComposeActionLambda extends Lambda implements Function2 {
    public final ButtonColors $colors;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;
    public final int $$changed;

    public ComposeActionLambda(Modifier modifier, Function0 function0, String str, ButtonColors colors, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$text = str;
        this.$colors = colors;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        // Bit 1 is set in the stored changed flags and the result is normalized through
        // updateChangedFlags before the call; the incoming integer argument is read but not used.
        SizeProvider.Button(modifier, this.$onClick, this.$text, this.$colors, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that composes ComposeSpacer.Text again with its captured style, modifier, text
 * and default mask, given a new Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final int $$default;
    public final int $$changed;
    public final Modifier $modifier;
    public final String $text;
    public final int $textStyle;

    /**
     * The three integers come first, in the order textStyle, changed flags, default mask, which
     * differs from the field order.
     */
    public ComposeContentLambda(int i, int i2, int i3, Modifier modifier, String str) {
        super(2);
        this.$modifier = modifier;
        this.$text = str;
        this.$textStyle = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // ComposeSpacer.Text takes the style first and the Composer between the default mask and
        // the modifier, so arguments must stay in this order.
        ComposeSpacer.Text(this.$textStyle, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, (Composer) obj, this.$modifier, this.$text);
        return Unit.INSTANCE;
    }
}

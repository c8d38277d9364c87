/*
 * Captures every argument of one TextComponents2.renderClickable call, so the same text, modifier,
 * shape, color, enabled flag and click handler can be drawn again whenever it is invoked with a
 * Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.ShapeSpec;

public final class ClickableContentWrapper extends Lambda implements Function2 {
    public final int $changed;
    public final long $color;
    public final int $default;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final ShapeSpec $shape;
    public final String $text;

    public ClickableContentWrapper(String str, Modifier modifier, ShapeSpec shape, long j, boolean z, Function1 function1, int i, int i2) {
        super(2);
        this.$text = str;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = j;
        this.$enabled = z;
        this.$onClick = function1;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // OR-ing 1 into $changed sets the lowest flag bit before updateChangedFlags adjusts it.
        // $default is passed unchanged, so the parameters that were defaulted stay defaulted.
        TextComponents2.renderClickable(this.$text, this.$modifier, this.$shape, this.$color, this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

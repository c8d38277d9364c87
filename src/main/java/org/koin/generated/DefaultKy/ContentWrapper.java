/*
 * Captures every argument of one TextComponents2.render call (text, modifier, shape, color, click
 * handler and both flag words) so the same call can be replayed when it is invoked with a
 * Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import unnamed.ShapeSpec;

public final class ContentWrapper extends Lambda implements Function2 {
    public final int $changed;
    public final long $color;
    public final int $default;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final ShapeSpec $shape;
    public final String $text;

    public ContentWrapper(String str, Modifier modifier, ShapeSpec shape, long j, Function1 function1, int i, int i2) {
        super(2);
        this.$text = str;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = j;
        this.$onClick = function1;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // $changed | 1 sets the lowest bit before updateChangedFlags, while $default keeps the
        // caller's choice of defaulted parameters.
        TextComponents2.render(this.$text, this.$modifier, this.$shape, this.$color, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

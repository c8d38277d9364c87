/*
 * Keeps every argument of one UserInfoRow.renderUserInfo call (title, modifier, the long $size,
 * subtitle, the Click held in $color, the click handler and two flag words) and replays that call
 * with the Composer it receives.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class TitledContentWrapper extends Lambda implements Function2 {
    public final int $changed;
    public final Click $color;
    public final int $default;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final long $size;
    public final String $subtitle;
    public final String $title;

    public TitledContentWrapper(String str, Modifier modifier, long j, String str2, Click click, Function1 function1, int i, int i2) {
        super(2);
        this.$title = str;
        this.$modifier = modifier;
        this.$size = j;
        this.$subtitle = str2;
        this.$color = click;
        this.$onClick = function1;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // $changed | 1 sets the lowest bit before updateChangedFlags, while $default passes
        // through unchanged so defaulted parameters stay defaulted.
        UserInfoRow.renderUserInfo(this.$title, this.$modifier, this.$size, this.$subtitle, this.$color, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

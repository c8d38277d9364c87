/*
 * Captures the full argument list of a TextButtonWrapper.render call so that Compose can run that
 * call again later as a two-argument function of a Composer and an int. Each time it is invoked it
 * replays the stored content, modifier, colors, radius and label with the Composer it is given.
 * The captured default mask is passed through unchanged, while the changed mask is adjusted on
 * every replay.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $backgroundColor;
    public final long $color;
    public final Function0 $content;
    public final String $label;
    public final Modifier $modifier;
    public final float $radius;

    public ComposableLambdaWrapper(Function0 function0, Modifier composeModifier, long j, float f, String str, long j2, int i, int i2) {
        super(2);
        this.$content = function0;
        this.$modifier = composeModifier;
        this.$color = j;
        this.$radius = f;
        this.$label = str;
        this.$backgroundColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 into the captured changed flags before updateChangedFlags sets the force bit,
        // so the replay is treated as a forced recomposition of the same call.
        TextButtonWrapper.render(this.$content, this.$modifier, this.$color, this.$radius, this.$label, this.$backgroundColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

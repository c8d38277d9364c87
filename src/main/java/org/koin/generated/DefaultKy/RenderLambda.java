/*
 * Captures the arguments of one RenderKt.render call so that the call can be replayed later with a
 * composer supplied at that time. invoke takes a composer and a boxed int. The int is unboxed and
 * ignored, and the captured flags and mask are used instead.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ComposeContext;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import unnamed.StyleSpec;

public final class RenderLambda extends Lambda implements Function2 {
    public final Modifier state;
    public final long stateKey;
    public final float scale;
    public final boolean enabled;
    public final long duration;
    public final StyleSpec style;
    public final int flags;
    public final int mask;

    public RenderLambda(Modifier state, long stateKey, float scale, boolean enabled, long duration, StyleSpec style, int flags, int mask) {
        super(2);
        this.state = state;
        this.stateKey = stateKey;
        this.scale = scale;
        this.enabled = enabled;
        this.duration = duration;
        this.style = style;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) changedArg).intValue();
        // flags gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags adjusts it; mask is
        // passed through unchanged.
        RenderKt.render(this.state, this.stateKey, this.scale, this.enabled, this.duration, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs the list section when Compose restarts this scope: invoke casts its first argument to
 * the Composer and calls ListSectionLayout.renderListSection with the scale, flags, count,
 * duration and modifier captured at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class AnimationFrameAction extends Lambda implements Function2 {
    public final float scale;
    public final long duration;
    public final Modifier renderer;
    public final int flags;
    public final int count;

    public AnimationFrameAction(float scale, int flags, int count, long duration, Modifier renderer) {
        super(2);
        this.renderer = renderer;
        this.scale = scale;
        this.duration = duration;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();

        // The captured flags get their lowest bit set and then pass through updateChangedFlags, so
        // the re-render takes its flags from the original call and not from the second argument of
        // invoke.
        ListSectionLayout.renderListSection(this.scale, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count, this.duration, composer, this.renderer);
        return Unit.INSTANCE;
    }
}

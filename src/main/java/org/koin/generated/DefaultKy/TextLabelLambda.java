/*
 * Compose restart callback that calls TextComponents2.renderLabel again with the captured text,
 * modifier, duration and masks.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class TextLabelLambda extends Lambda implements Function2 {
    public TextLabelLambda(String $text, Modifier $modifier, long $durationMs, int $$changed, int $$default) {
        super(2);
        text = $text;
        modifier = $modifier;
        durationMs = $durationMs;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Uses changedBits with bit 0 forced on, so 2 becomes 3, through updateChangedFlags; the
        // changed argument plays no part.
        int $$changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        TextComponents2.renderLabel(text, modifier, durationMs, (Composer) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final String text;
    public final Modifier modifier;
    public final long durationMs;
    public final int changedBits;
    /**
     * Passed to renderLabel as captured, without adjustment.
     */
    public final int defaultBits;
}

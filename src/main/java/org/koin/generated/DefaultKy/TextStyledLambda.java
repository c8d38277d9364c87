/*
 * Compose restart callback that calls TextComponents2.renderStyled again with the captured text,
 * modifier, duration and masks.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class TextStyledLambda extends Lambda implements Function2 {
    public TextStyledLambda(String $text, Modifier $modifier, long $durationMs, int $$changed, int $$default) {
        super(2);
        text = $text;
        modifier = $modifier;
        durationMs = $durationMs;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is not read; changedBits with its low bit set, so 0 becomes 1, goes
        // through updateChangedFlags.
        int $$changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        TextComponents2.renderStyled(text, modifier, durationMs, (Composer) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final String text;
    public final Modifier modifier;
    public final long durationMs;
    public final int changedBits;
    /**
     * Forwarded to renderStyled exactly as captured at construction.
     */
    public final int defaultBits;
}

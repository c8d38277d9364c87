/*
 * Compose restart callback that redraws TextComponents2.render with the captured text, modifier,
 * style, duration, enabled flag, click handler and masks. It holds no other state, so each invoke
 * call repeats the same call.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.TextStyleSpec;

public final class TextComponentLambda extends Lambda implements Function2 {
    public TextComponentLambda(String $text, Modifier $modifier, TextStyleSpec $style, long $durationMs, boolean $enabled, Function1 $onClick, int $$changed, int $$default) {
        super(2);
        text = $text;
        modifier = $modifier;
        style = $style;
        durationMs = $durationMs;
        enabled = $enabled;
        onClick = $onClick;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Ignores the changed argument: it ORs 1 into changedBits, so 8 becomes 9, runs
        // updateChangedFlags, and forwards defaultBits untouched.
        int $$changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        TextComponents2.render(text, modifier, style, durationMs, enabled, onClick, (Composer) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final String text;
    public final Modifier modifier;
    public final TextStyleSpec style;
    public final long durationMs;
    public final boolean enabled;
    /**
     * Handed to render as it is; this callback never calls it.
     */
    public final Function1 onClick;
    public final int changedBits;
    public final int defaultBits;
}

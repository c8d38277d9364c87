/*
 * Restart function for TextContent.render that captures a label, an enabled flag, a change
 * callback, a click callback and two flag words. Invoking it with a Composer repeats the render
 * call. Bit 1 is set on the first flag word, which then goes through updateChangedFlags; the
 * second word is passed through unchanged.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class TextContentLambda extends Lambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onClick;
    public final int flags;
    public final int extraFlags;

    public TextContentLambda(String label, boolean enabled, Function1 onChange, Function0 onClick, int flags, int extraFlags) {
        super(2);
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        // The incoming changed argument does not affect this call; only the captured flags reach
        // render.
        TextContent.render(this.label, this.enabled, this.onChange, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}

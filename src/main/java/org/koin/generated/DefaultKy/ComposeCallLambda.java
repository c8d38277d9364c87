/*
 * Holds the arguments of one StatusLabelBlock.render call so that the call can be run again later
 * as a function of a Composer and a changed value, returning Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposeCallLambda extends Lambda implements Function2 {
    public final String tag;
    public final Modifier content;
    public final long seed;
    public final int flags;
    public final int changed;
    public final int mask;

    /**
     * The arity of 2 matches the two parameters of invoke. Every value is stored exactly as given
     * and read again on each invoke.
     */
    public ComposeCallLambda(String tag, Modifier content, long seed, int flags, int changed, int mask) {
        super(2);
        this.tag = tag;
        this.content = content;
        this.seed = seed;
        this.flags = flags;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Passes the captured values to render in their original order, together with the supplied
        // composer. Bit 0 is set on the stored changed mask before updateChangedFlags receives it,
        // so the value passed is never taken straight from the field.
        StatusLabelBlock.render(this.tag, this.content, this.seed, this.flags, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}

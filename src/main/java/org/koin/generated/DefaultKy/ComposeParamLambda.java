/*
 * Restart callback that composes TextComponents2.Timer again with the captured type, modifier,
 * timer state, count, time, callback and default mask, given a new Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import unnamed.ComposeState;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ComposeParamLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $time;
    public final ComposeState $timerState;
    public final String $type;
    public final Modifier $modifier;
    public final int $count;
    public final Function1 $callback;

    /**
     * The int i is the count and j is the time; i2 and i3 are the changed flags and default mask.
     */
    public ComposeParamLambda(String str, Modifier modifier, ComposeState timerState, int i, long j, Function1 function1, int i2, int i3) {
        super(2);
        this.$type = str;
        this.$modifier = modifier;
        this.$timerState = timerState;
        this.$count = i;
        this.$time = j;
        this.$callback = function1;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        String str = this.$type;
        // Bit 1 is OR-ed into the changed flags and normalized through updateChangedFlags before
        // Timer runs; the incoming integer argument is read but not used.
        TextComponents2.Timer(str, this.$modifier, this.$timerState, this.$count, this.$time, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

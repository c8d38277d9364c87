package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeState;
import unnamed.LambdaBase;
import unnamed.Modifier2;

/**
 * Recomposition lambda that calls TextComponents2.Timer again with the captured type, state,
 * count, time and callback.
 */
public final class ComposeParamLambda extends LambdaBase implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $time;
    public final ComposeState $timerState;
    public final String $type;
    public final Modifier2 $modifier;
    public final int $count;
    public final Function1 $callback;

    /**
     * Argument mapping: i is the count, j the time, i2 the changed flags and i3 the default mask.
     * The two ints must not be swapped.
     */
    public ComposeParamLambda(String str, Modifier2 modifier, ComposeState timerState, int i, long j, Function1 function1, int i2, int i3) {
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
        // The composer comes from the first invoke argument. The changed flags get bit 0 set
        // before markChanged.
        TextComponents2.Timer(str, this.$modifier, this.$timerState, this.$count, this.$time, this.$callback, composer, ChangedFlags.markChanged(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Lets Compose replay one ContentRenderer.render call. The captured SessionOwner, callback,
 * Modifier, four longs, done action and the two flag masks come from the first call. On invoke,
 * Compose passes a Composer and an int, and every captured value goes back to render unchanged
 * except the changed mask.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ContentLambda2 extends Lambda implements Function2 {
    /**
     * Passed as the first argument of render on every replay.
     */
    public final SessionOwner $task;
    public final Function2 $callback;
    public final Modifier $state;
    public final long $type;
    public final long $text;
    public final long $style;
    public final long $textSize;
    public final Function0 $onDone;
    /**
     * Changed mask from the first call; before each replay bit 0 is set and the result goes
     * through updateChangedFlags, so a stored 4 is sent in as 5.
     */
    public final int $$changed;
    /**
     * Default mask, forwarded unchanged on every replay.
     */
    public final int $$default;

    public ContentLambda2(SessionOwner sessionOwner, Function2 function2, Modifier composeModifier, long j, long j2, long j3, long j4, Function0 function0, int i, int i2) {
        super(2);
        this.$task = sessionOwner;
        this.$callback = function2;
        this.$state = composeModifier;
        this.$type = j;
        this.$text = j2;
        this.$style = j3;
        this.$textSize = j4;
        this.$onDone = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ContentRenderer.render(this.$task, this.$callback, this.$state, this.$type, this.$text, this.$style, this.$textSize, this.$onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

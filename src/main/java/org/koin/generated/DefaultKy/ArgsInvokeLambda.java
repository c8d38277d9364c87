/*
 * Replays TextComponents2.renderLabel with the name, modifier, delay, change flags and dirty value
 * captured at construction, as the two-argument function Compose calls with a Composer and a boxed
 * int.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ArgsInvokeLambda extends Lambda implements Function2 {

    public final String name;

    public final Modifier scope;

    public final long delayMillis;

    public final int changed;

    public final int dirty;

    public ArgsInvokeLambda(String name, Modifier scope, long delayMillis, int changed, int dirty) {
        super(2);
        this.name = name;
        this.scope = scope;
        this.delayMillis = delayMillis;
        this.changed = changed;
        this.dirty = dirty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is only unboxed and its value is never used; the captured changed flags
        // are passed with bit 0 forced on through updateChangedFlags, while dirty goes through
        // unchanged.
        TextComponents2.renderLabel(this.name, this.scope, this.delayMillis, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.dirty);
        return Unit.INSTANCE;
    }
}

/*
 * Replays TextComponents2.renderTimedLabel with the eight values captured at construction, as the
 * two-argument function Compose calls with a Composer and a boxed int.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.EventSource;

public final class ConfigUpdateLambda extends Lambda implements Function2 {

    public final String name;

    public final Modifier scope;

    public final EventSource effect;

    public final long duration;

    public final boolean controlAutoInput;

    public final Function1 onComplete;

    public final int changed;

    public final int dirty;

    public ConfigUpdateLambda(String name, Modifier scope, EventSource effect, long duration, boolean controlAutoInput, Function1 onComplete, int changed, int dirty) {
        super(2);
        this.name = name;
        this.scope = scope;
        this.effect = effect;
        this.duration = duration;
        this.controlAutoInput = controlAutoInput;
        this.onComplete = onComplete;
        this.changed = changed;
        this.dirty = dirty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The boxed int is read but ignored, so every invocation runs the same call; changed is
        // passed with bit 0 set before updateChangedFlags adjusts it, and dirty is forwarded as
        // is. The event source, duration, auto-input switch and onComplete callback reach
        // renderTimedLabel in the order they were captured.
        TextComponents2.renderTimedLabel(this.name, this.scope, this.effect, this.duration, this.controlAutoInput, this.onComplete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.dirty);
        return Unit.INSTANCE;
    }
}

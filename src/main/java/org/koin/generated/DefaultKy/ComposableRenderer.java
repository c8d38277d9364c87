/*
 * Two-argument Compose lambda that calls ElkComposables.renderElkPager again with the state,
 * modifier, fraction, content, flags and defaults captured at construction, using the composer it
 * is given.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableRenderer extends Lambda implements Function2 {
    public final StateValue state;
    public final Modifier modifier;
    public final float fraction;
    public final Function2 content;
    public final int flags;
    public final int defaults;

    public ComposableRenderer(StateValue stateValue, Modifier composeModifier, float f, Function2 function2, int i, int i2) {
        super(2);
        this.state = stateValue;
        this.modifier = composeModifier;
        this.fraction = f;
        this.content = function2;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer disposable = (Composer) composer;
        ((Number) changed).intValue();
        // The captured flags, not the changed argument, feed the call: they are ORed with 1 and
        // run through updateChangedFlags, so flags 6 become 7 before that call.
        ElkComposables.renderElkPager(this.state, this.modifier, this.fraction, this.content, disposable, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.LambdaBase;

/**
 * Deferred call to renderElkPager that captures its arguments for later recomposition.
 */
public final class ComposableRenderer extends LambdaBase implements Function2 {
    public final StateValue state;
    public final ComposeModifier modifier;
    public final float fraction;
    public final Function2 content;
    public final int flags;
    public final int defaults;

    public ComposableRenderer(StateValue stateValue, ComposeModifier composeModifier, float f, Function2 function2, int i, int i2) {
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
        // The incoming changed value is unboxed and ignored. The stored flags are passed with bit
        // 0 forced on, then adjusted by updateChangedFlags.
        ElkComposables.renderElkPager(this.state, this.modifier, this.fraction, this.content, disposable, ChangedFlags.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.a;
    }
}

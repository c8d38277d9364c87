/*
 * Function1 that writes a Boolean argument into the wrapped MutableState and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class BooleanStateSetter extends Lambda implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        // The cast and unboxing just before throw for a non-Boolean or null argument, so only
        // Boolean values reach the state.
        this.state.setValue(p1);
        return Unit.INSTANCE;
    }
}

/*
 * Writes a received Dimension into the captured state as a new Dimension built from its float
 * value, so the state never holds the caller's object itself. A null argument fails with
 * NullPointerException when value is read.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Dimension;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class FloatStateSetter extends Lambda implements Function1<Dimension, Unit> {
    public final MutableState<Dimension> $floatState;

    public FloatStateSetter(MutableState<Dimension> mutableState) {
        super(1);
        this.$floatState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Dimension dimension) {
        float value = dimension.value;
        this.$floatState.setValue(new Dimension(value));
        return Unit.INSTANCE;
    }
}

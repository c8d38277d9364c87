/*
 * Graphics layer block that sets the layer's Z rotation from the current value of the held State.
 * The State must hold a Number, and it is read on each invocation, so the rotation follows later
 * changes.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Lambda;

public final class FloatValueSetter extends Lambda implements Function1 {
    public final State valueState;

    public FloatValueSetter(State valueState) {
        super(1);
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerState = (GraphicsLayerScope) obj;
        graphicsLayerState.setRotationZ(((Number) this.valueState.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}

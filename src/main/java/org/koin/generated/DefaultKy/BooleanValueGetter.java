/*
 * Wraps a Compose MutableState holding a Boolean as a no-argument function that returns the
 * state's current value on each call.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class BooleanValueGetter extends Lambda implements Function0 {
    public final MutableState valueRef;

    public BooleanValueGetter(MutableState state) {
        super(0);
        this.valueRef = state;
    }

    @Override
    public final Object invoke() {
        Boolean value = (Boolean) this.valueRef.getValue();
        // Throws NullPointerException if the state holds null.
        value.getClass();
        return value;
    }
}

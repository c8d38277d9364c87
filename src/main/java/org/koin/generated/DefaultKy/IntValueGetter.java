/*
 * Reads the current value from the wrapped source and returns it boxed as an Integer. Other Number
 * types are narrowed with intValue, and a non-Number value throws ClassCastException.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import unnamed.ValueSource;

public final class IntValueGetter extends Lambda implements Function0 {
    public final ValueSource valueState;

    public IntValueGetter(ValueSource valueState) {
        super(0);
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(((Number) this.valueState.getValue()).intValue());
    }
}

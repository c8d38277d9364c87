package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;
import unnamed.MutableState;

public final class BooleanValueGetter extends LambdaBase implements Function0 {
    public final MutableState valueRef;

    public BooleanValueGetter(MutableState state) {
        super(0);
        this.valueRef = state;
    }

    @Override
    public final Object invoke() {
        // A null state value throws NullPointerException here instead of being returned as null.
        Boolean value = (Boolean) this.valueRef.getValue();
        value.getClass();
        return value;
    }
}

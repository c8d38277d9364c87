package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.j36;

public final class ConstantThree extends j36 implements Function0 {
    public static final ConstantThree instance = new ConstantThree();

    public ConstantThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a boxed Integer 3 on every call.
        return 3;
    }
}

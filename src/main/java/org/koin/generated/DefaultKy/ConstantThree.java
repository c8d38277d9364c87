/*
 * Shared Function0 whose invoke returns the boxed Integer 3 on every call and holds no state.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class ConstantThree extends Lambda implements Function0 {
    public static final ConstantThree instance = new ConstantThree();

    public ConstantThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 3;
    }
}

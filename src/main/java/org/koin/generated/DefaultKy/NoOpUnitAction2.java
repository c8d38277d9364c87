package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

/**
 * Shared singleton whose invoke does nothing and returns Unit.
 */
public final class NoOpUnitAction2 extends LambdaBase implements Function0 {
    public static final NoOpUnitAction2 INSTANCE = new NoOpUnitAction2();

    public NoOpUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}

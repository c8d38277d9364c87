package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

/**
 * Shared do-nothing Function0 that always returns Unit.
 */
public final class EmptyUnitProvider extends LambdaBase implements Function0 {
    public static final EmptyUnitProvider INSTANCE = new EmptyUnitProvider();

    public EmptyUnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

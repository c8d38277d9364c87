/*
 * Shared Function1 that casts its argument to Click and returns Unit; a non-Click argument throws
 * ClassCastException, while null passes.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
public final class UnitLambdaOne extends Lambda implements Function1 {
    public static final UnitLambdaOne instance = new UnitLambdaOne();

    public UnitLambdaOne() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Click click = (Click) p1;
        return Unit.INSTANCE;
    }
}

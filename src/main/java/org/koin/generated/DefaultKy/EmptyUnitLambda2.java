/*
 * A shared one-argument callback that ignores its argument and returns Unit, for callers that
 * require a Function1 but need no action.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda2 extends Lambda implements Function1 {
    public static final EmptyUnitLambda2 INSTANCE = new EmptyUnitLambda2();

    public EmptyUnitLambda2() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return Unit.INSTANCE;
    }
}

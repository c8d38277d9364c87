/*
 * A shared one-argument callback that discards its argument and returns Unit, for call sites that
 * need a Function1 with no effect.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoopUnitLambda extends Lambda implements Function1 {
    public static final NoopUnitLambda INSTANCE = new NoopUnitLambda();

    public NoopUnitLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Unit.INSTANCE;
    }
}

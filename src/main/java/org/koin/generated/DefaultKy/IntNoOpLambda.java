/*
 * Shared Function1 that only casts its argument to Number and unboxes it, then returns Unit; a
 * null or non-number argument throws.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
public final class IntNoOpLambda extends Lambda implements Function1 {
    public static final IntNoOpLambda instance = new IntNoOpLambda();

    public IntNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ((Number) p1).intValue();
        return Unit.INSTANCE;
    }
}

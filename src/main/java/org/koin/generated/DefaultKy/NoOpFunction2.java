/*
 * Two-argument function that ignores both arguments and always returns Unit; the shared INSTANCE
 * holds no state, so one object serves every caller.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NoOpFunction2 extends Lambda implements Function2 {
    public static final NoOpFunction2 INSTANCE = new NoOpFunction2();

    public NoOpFunction2() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}

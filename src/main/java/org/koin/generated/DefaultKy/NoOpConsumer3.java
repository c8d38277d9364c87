/*
 * Shared stateless one-argument function that ignores its input and always returns Unit, for use
 * as a do-nothing callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpConsumer3 extends Lambda implements Function1 {
    public static final NoOpConsumer3 INSTANCE = new NoOpConsumer3();

    public NoOpConsumer3() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

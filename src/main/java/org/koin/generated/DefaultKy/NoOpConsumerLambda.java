/*
 * One-argument function that ignores its input and returns Unit; the single shared INSTANCE serves
 * any caller needing a Function1 without effect.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * No-op consumer that accepts and discards a single argument.
 */
public final class NoOpConsumerLambda extends Lambda implements Function1 {
    public static final NoOpConsumerLambda INSTANCE = new NoOpConsumerLambda();

    public NoOpConsumerLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}

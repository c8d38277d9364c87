package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpConsumer2 extends Lambda implements Function1 {
    public static final NoOpConsumer2 INSTANCE;

    static {
        INSTANCE = new NoOpConsumer2();
    }

    public NoOpConsumer2() {
        super(1);
    }

    /**
     * Accepts any value, including null, ignores it and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}

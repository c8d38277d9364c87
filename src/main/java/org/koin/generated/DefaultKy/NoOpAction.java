/*
 * A one-argument function that ignores its argument and returns Unit, shared through the INSTANCE
 * singleton.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function1 {
    public static final NoOpAction INSTANCE;

    public NoOpAction() {
        super(1);
    }

    @Override
    public final Object invoke(final Object p1) {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpAction();
    }
}

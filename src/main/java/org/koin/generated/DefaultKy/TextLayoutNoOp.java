package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument callback that ignores its argument and returns Unit, for places that need a
 * callback with no effect.
 */
public final class TextLayoutNoOp extends Lambda implements Function1 {
    public static final TextLayoutNoOp INSTANCE = new TextLayoutNoOp();

    public TextLayoutNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}

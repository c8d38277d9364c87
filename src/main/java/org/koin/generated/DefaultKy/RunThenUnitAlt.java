/*
 * Wraps a block as a zero-argument function: invoke runs the block, ignores its return value and
 * returns Unit every time.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RunThenUnitAlt extends Lambda implements Function0 {
    public final Function0 block;

    public RunThenUnitAlt(Function0 block) {
        super(0);
        this.block = block;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Runs a wrapped no-argument block and returns Unit, discarding the block's own result; a null
 * block fails only when invoked.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitBlockInvoker extends Lambda implements Function0 {
    public final Function0 $block;

    public UnitBlockInvoker(Function0 function0) {
        super(0);
        this.$block = function0;
    }

    @Override
    public final Object invoke() {
        this.$block.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Wraps another no-argument callback and invokes it, returning Unit. The wrapped function's own
 * result is discarded, and any exception it throws propagates to the caller.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitInvokeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $onDone;

    public UnitInvokeAction(Function0<Unit> function0) {
        super(0);
        this.$onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}

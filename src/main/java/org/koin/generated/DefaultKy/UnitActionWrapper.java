/*
 * Adapts any Function0 to one returning Unit: invoke runs the wrapped action once, discards its
 * return value and returns Unit.INSTANCE.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitActionWrapper extends Lambda implements Function0 {
    public final Function0 $action;

    public UnitActionWrapper(Function0 action) {
        super(0);
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}

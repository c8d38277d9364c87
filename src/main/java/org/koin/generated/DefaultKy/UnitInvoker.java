/*
 * No-argument callback that sends the ElkAction singleton to its target's onAction and returns
 * Unit. It holds no state besides the target.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitInvoker extends Lambda implements Function0 {
    public final ElkVisibilityController target;

    public UnitInvoker(ElkVisibilityController target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.onAction(ElkAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Copies the current position from the source's tracker into the target, then sets the flag state
 * to true, as a no-argument lambda that returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FlagState;
import kotlin.jvm.internal.Lambda;
import unnamed.PositionSource;
import unnamed.PositionTarget;
import unnamed.PositionTargetImpl;

public final class SetFlagAction extends Lambda implements Function0 {

    public final PositionSource state;
    public final PositionTarget slot;
    public final FlagState flag;

    public SetFlagAction(PositionSource source, PositionTarget target, FlagState flagState) {
        super(0);
        this.state = source;
        this.slot = target;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        PositionTarget target = this.slot;
        int position = this.state.tracker.getPosition();
        ((PositionTargetImpl) target).setPosition(position);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a Boolean callback by first writing the PageTracker's current index into the shared int
 * state and then storing the Boolean in the flags state. Both updates happen on every call, in
 * that order.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.IntStateImpl;
import unnamed.IntStateRef;
import kotlin.jvm.internal.Lambda;
import unnamed.PageTracker;
import unnamed.ValueState;

public final class FlagUpdateHandler extends Lambda implements Function1 {
    public final IntStateRef $$v$iv;
    public final ValueState $currentFlags;
    public final PageTracker $dispatch;

    public FlagUpdateHandler(PageTracker pageTracker, IntStateRef intStateRef, ValueState valueState) {
        super(1);
        this.$dispatch = pageTracker;
        this.$$v$iv = intStateRef;
        this.$currentFlags = valueState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isActive = (Boolean) obj;
        // Unboxing throws on a null argument, so a null flag fails here before either state is
        // modified.
        isActive.booleanValue();
        IntStateRef counter = this.$$v$iv;
        int index = this.$dispatch.state.currentIndex();
        ((IntStateImpl) counter).setIntValue(index);
        this.$currentFlags.setValue(isActive);
        return Unit.INSTANCE;
    }
}

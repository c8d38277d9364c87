/*
 * Turns a card back to its front face: the action sets the shared state to CardSide.FRONT, then
 * notifies onComplete with false.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.MutableValueState;

public final class FlipToFrontAction extends Lambda implements Function0 {
    public final Function1 onComplete;
    public final MutableValueState state;

    public FlipToFrontAction(Function1 onComplete, MutableValueState state) {
        super(0);
        this.onComplete = onComplete;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state changes before the callback runs, so the callback already sees the front side;
        // a null onComplete only skips the notification.
        this.state.setValue(CardSide.FRONT);

        Function1 callback = this.onComplete;
        if (callback != null)
            callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

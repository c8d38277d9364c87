package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.god;
import unnamed.hn2;
import unnamed.lua;
import unnamed.ul2;

/**
 * Suspend lambda that sends a FirstShow action for the stored event to the controller, finishing
 * without suspending.
 */
public final class SessionStartAction extends lua implements Function2 {
    public final ElkVisibilityController handler;
    public final ItemDataButtonBlock event;

    public SessionStartAction(ElkVisibilityController controller, ItemDataButtonBlock itemDataButtonBlock, ul2 continuation) {
        super(2, continuation);
        this.handler = controller;
        this.event = itemDataButtonBlock;
    }

    @Override
    public final ul2 create(Object value, ul2 continuation) {
        // Each start gets a new copy holding the same handler and event; the incoming value is not
        // used.
        return new SessionStartAction(this.handler, this.event, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionStartAction) create(scope, (ul2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hn2 suspended = hn2.COROUTINE_SUSPENDED;
        // god.d is applied to the resume value before the action is sent.
        god.d(result);
        this.handler.onAction(new FirstShow(this.event));
        return Unit.INSTANCE;
    }
}

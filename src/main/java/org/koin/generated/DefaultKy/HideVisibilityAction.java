/*
 * Invoking this function hides through the visibility controller: it sets the captured handler's
 * event code to HIDE, sends a HideEvent with that handler and the captured long, sets the
 * observable gate to true, then runs the completion callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import unnamed.ObservableState;

public final class HideVisibilityAction extends Lambda implements Function0 {
    public final ElkVisibilityController this$0;
    public final ActionHandler $trigger;
    public final long $uiScope;
    public final Function0 $onComplete;
    public final ObservableState $visibilityGate$delegate;

    public HideVisibilityAction(ElkVisibilityController elkVisibilityController, ActionHandler actionHandler, long j, Function0 function0, ObservableState observableState) {
        super(0);
        this.this$0 = elkVisibilityController;
        this.$trigger = actionHandler;
        this.$uiScope = j;
        this.$onComplete = function0;
        this.$visibilityGate$delegate = observableState;
    }

    @Override
    public final Object invoke() {
        ElkVisibilityController elkVisibilityController = this.this$0;
        ActionHandler trigger = this.$trigger;
        EventCode eventCode = EventCode.HIDE;
        // The handler is changed in place before the event is built, so every holder of that
        // handler sees HIDE.
        trigger.eventCode = eventCode;
        long j = this.$uiScope;
        elkVisibilityController.onAction(new HideEvent(trigger, j));
        this.$visibilityGate$delegate.setValue(Boolean.TRUE);
        // onComplete runs last, after the gate is already true.
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}

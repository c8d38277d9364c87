/*
 * On invoke, reports a hide action if a hide callback exists, then always runs the finish step.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
public final class HideTransitionAction extends Lambda implements Function0 {
    public final Function2 onHide;
    public final ActionHandler overlay;
    public final Function0 onFinish;

    public HideTransitionAction(Function0 onFinish, Function2 onHide, ActionHandler overlay) {
        super(0);
        this.onHide = onHide;
        this.overlay = overlay;
        this.onFinish = onFinish;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 onHide = this.onHide;
        if (onHide != null) {
            // The first argument comes from ActionHandler.create with the overlay and the strings
            // "hide" and "cross". The second argument is always null.
            onHide.invoke(ActionHandler.create(this.overlay, null, null, null, "hide", "cross", 134217727), null);
        }
        // Runs even when onHide is null and is not null-checked, so onFinish must be supplied.
        this.onFinish.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Callback that marks the given ActionHandler builder as SHOW and passes it, wrapped in an
 * ElkEvent, to its ElkVisibilityController.onAction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShowAbstractAction extends Lambda implements Function1 {
    public final ElkVisibilityController this$0;

    public ShowAbstractAction(ElkVisibilityController elkVisibilityController) {
        super(1);
        this.this$0 = elkVisibilityController;
    }

    @Override
    public final Object invoke(Object o) {
        ActionHandler builder = (ActionHandler) o;
        ElkVisibilityController elkVisibilityController = this.this$0;
        VisibilityMode show = VisibilityMode.SHOW;
        // The builder is changed in place before wrapping, so the caller's object also ends up set
        // to SHOW.
        builder.visibility = show;
        elkVisibilityController.onAction(new ElkEvent(builder));
        return Unit.INSTANCE;
    }
}

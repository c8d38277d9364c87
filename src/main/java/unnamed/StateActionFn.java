/*
 * Zero-argument callback bound to a ComposeMeasureNode: kind 0 draws the node's contained
 * modifiers onto its current drawCanvas with drawParentLayer, and any other kind asks the wrapping
 * node, if there is one, to invalidate its layer. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateActionFn extends Lambda implements Function0 {
    public final int kind;
    public final ComposeMeasureNode owner;

    public StateActionFn(ComposeMeasureNode owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComposeMeasureNode owner = this.owner;
        switch (kind) {
            case 0:
                DrawCanvas state = owner.drawCanvas;
                // A null drawCanvas throws before anything is drawn.
                state.getClass();
                owner.drawContainedModifiers(state, owner.drawParentLayer);
                break;
            default:
                ComposeMeasureNode parent = owner.wrappedBy;
                if (parent != null) {
                    parent.invalidateLayer();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

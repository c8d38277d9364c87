/*
 * Handles focus transitions for a node that hosts a platform View. Kind 0 moves platform focus
 * into that view, and any other kind only looks the view up. For kind 0, it finds where focus
 * currently sits on the host side and converts those bounds into the hosted view's coordinates. It
 * then asks the view to take focus in the matching direction and cancels the transition if the
 * view declines.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusOwnerLambda extends Lambda implements Function1 {
    public final int kind;
    public final FocusGroupNode node;

    public FocusOwnerLambda(FocusGroupNode node, int i) {
        super(1);
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        FocusGroupNode groupNode = this.node;
        switch (kind) {
            case 0: {
                FocusTransition it = (FocusTransition) obj;
                View findInteropView = ServiceRegistry.findInteropView(groupNode);
                // Does nothing when the hosted view or one of its descendants already has focus.
                if (!findInteropView.isFocused() && !findInteropView.hasFocus()) {
                    FocusHost focusOwner = NodeListPool.requireOwner(groupNode).getFocusOwner();
                    View view = CollectionUtils2.requireView(groupNode);
                    Integer direction = InteropFocusUtils.toViewDirection(it.direction);
                    int[] hostLocation = new int[2];
                    view.getLocationOnScreen(hostLocation);
                    int[] interopLocation = new int[2];
                    findInteropView.getLocationOnScreen(interopLocation);
                    // Bounds of the active focus target in the host view's coordinates. When
                    // nothing is focused this is null, and focusedRect stays null too.
                    FocusTargetEntry activeNode = FocusSearchUtils.findActiveFocusNode((FocusTargetEntry) ((FocusHostImpl) focusOwner).rootFocusNode);
                    Rect focusedRect = null;
                    FloatRect bounds;
                    if (activeNode != null) {
                        bounds = FocusSearchUtils.focusRect(activeNode);
                    } else {
                        bounds = null;
                    }
                    // Translate the focused bounds into the interop view's coordinates
                    if (bounds != null) {
                        // Shifts each edge by the host's screen offset minus the hosted view's.
                        // For example, bounds.left 100 with the host at x 0 and the hosted view at
                        // x 40 gives a left edge of 60.
                        focusedRect = new Rect((int) bounds.left + hostLocation[0] - interopLocation[0],
                                (int) bounds.top + hostLocation[1] - interopLocation[1],
                                (int) bounds.right + hostLocation[0] - interopLocation[0],
                                (int) bounds.bottom + hostLocation[1] - interopLocation[1]);
                    }
                    if (!InteropFocusUtils.requestInteropFocus(findInteropView, direction, focusedRect)) {
                        // Marks the transition as cancelled when the hosted view refuses focus.
                        it.cancelled = true;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                FocusTransition it2 = (FocusTransition) obj;
                ServiceRegistry.findInteropView(groupNode);
                return Unit.INSTANCE;
            }
        }
    }
}

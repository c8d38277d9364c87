/*
 * Handles requests to bring a rectangle into view for a node. It computes the requested rectangle
 * in the coordinates of the nearest ancestor node and runs the scroll request in a coroutine.
 * onFocusChanged sets isAttached, and calculateCoordinates returns null until that has happened
 * and whenever the inherited n flag is false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollRectRequester extends y57 implements RectRevealHandler, NodeStateListener {
    public ScreenModel scope;
    public boolean isAttached;


    /**
     * Returns null when the requester or the target node fails its checks, or when the lambda
     * gives no rectangle. Otherwise it returns the lambda's rectangle passed through
     * translatePacked with the target's offset.
     */
    public static final BoundsRect calculateCoordinates(ScrollRectRequester bringIntoViewRequester, ComposeMeasureNode targetCoordinates, DispatchLambda dispatchLambda) {

        if (!bringIntoViewRequester.n || !bringIntoViewRequester.isAttached) {
            return null;
        }

        ComposeMeasureNode modifierNodeNearestAncestor = GmsAvailability.requireCoordinates(bringIntoViewRequester);

        // A target whose node fails the n check is treated as absent, which leads to the null
        // result below.
        if (!targetCoordinates.getNode().n) {
            targetCoordinates = null;
        }

        if (targetCoordinates != null) {

            BoundsRect boundsRect = (BoundsRect) dispatchLambda.invoke();

            if (boundsRect != null) {

                // Bounds of the target in the ancestor's local space. Only left and top are used,
                // as the offset.
                BoundsRect boundsRect2 = modifierNodeNearestAncestor.localBoundsOf(targetCoordinates, false);

                float h2 = boundsRect2.left;

                float top = boundsRect2.top;

                // Pack the offset as two float bit patterns: left in the high word, top in the low word.
                long packed = Float.floatToRawIntBits(top) & 0xffffffffL | (long) Float.floatToRawIntBits(h2) << 32;

                return boundsRect.translatePacked(packed);

            }

        }

        return null;
    }

    @Override
    public final boolean p0() {
        return false;
    }

    @Override
    public final void onFocusChanged(NodeState focusState) {
        // Any focus change marks the node attached. Nothing in this class sets the flag back to
        // false.
        this.isAttached = true;
    }

    @Override
    public final Object bringIntoViewInternal(ComposeMeasureNode coordinatesProvider, DispatchLambda dispatchLambda, SuspendLambda suspendLambda) {
        // The trailing 10 is a constant code passed to CaptureInvoker as written.
        CaptureInvoker newBringIntoViewCallback = new CaptureInvoker(this, coordinatesProvider, dispatchLambda, 10);
        Object coroutineScope =
                CoroutineScopes.runInScope(new ScreenActionCoroutine(this, coordinatesProvider, dispatchLambda, newBringIntoViewCallback, null, 1), suspendLambda);


        // Passes suspension up so the caller suspends too. Any other result means the work
        // finished without suspending, and Unit is returned.
        if (coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }

        return Unit.INSTANCE;
    }
}

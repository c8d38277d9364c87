/*
 * Bridges packed two-axis scroll and fling values to Android nested scrolling for one view through
 * a ScrollChildHelper. Offsets arrive as longs whose high 32 bits hold the x float and low 32 bits
 * the y float. Each dispatch starts a nested scroll on the matching axes, clears the shared
 * scrollOffset array, converts the floats to view deltas and dispatches them. ScrollConversions
 * then packs the parent's consumption back into a long. Flings are offered to the parent with
 * negated velocity, and postFling stops nested scrolling for types 0 and 1.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class NestedScrollDelegate
    implements Key2 {

    public final View view;

    public final ScrollChildHelper helper;

    public final int scrollOffset[];

    public NestedScrollDelegate(View view) {

        this.view = view;
        ScrollChildHelper childHelper;
        childHelper = new ScrollChildHelper(view);
        childHelper.setNestedScrollingEnabled(true);
        helper = childHelper;
        // Every dispatch reuses this array as the buffer the parent fills with consumed distances.
        scrollOffset = new int[2];
        WeakHashMap registry = ViewRegistry.views;
        view.setNestedScrollingEnabled(true);
    }

    @Override
    public final long dispatchPreScroll(int source, long available) {

        int axes = ScrollConversions.axesOf(available);
        // Source 1 is passed to the helper as scroll type 0, any other source as type 1.
        int type = (source == 1 ? 1 : 0) ^ 1;
        if (helper.startNestedScroll(axes, type)) {

            int[] consumed = scrollOffset;
            ArrayUtils.fill(consumed, 0);
            int dx = ScrollConversions.toViewDelta(Float.intBitsToFloat((int) (available >> 32)));
            int dy = ScrollConversions.toViewDelta(Float.intBitsToFloat((int) (0xffffffffL & available)));
            int scrollType = (source == 1 ? 1 : 0) ^ 1;
            helper.dispatchNestedPreScroll(dx, dy, scrollType, scrollOffset, null);
            return ScrollConversions.consumedOffset(dx, dy, consumed, available);
        }
        // No parent accepted the nested scroll, so nothing is reported as consumed.
        return 0L;
    }

    @Override
    public final long dispatchScroll(int source, long consumedOffset, long available) {

        int axes = ScrollConversions.axesOf(available);
        int type = (source == 1 ? 1 : 0) ^ 1;
        if (helper.startNestedScroll(axes, type)) {

            int[] consumed = scrollOffset;
            ArrayUtils.fill(consumed, 0);
            int dx = ScrollConversions.toViewDelta(Float.intBitsToFloat((int) (available >> 32)));
            int dy = ScrollConversions.toViewDelta(Float.intBitsToFloat((int) (available & 0xffffffffL)));
            int consumedX = ScrollConversions.toViewDelta(Float.intBitsToFloat((int) (consumedOffset >> 32)));
            int consumedY = ScrollConversions.toViewDelta(Float.intBitsToFloat((int) (consumedOffset & 0xffffffffL)));
            int scrollType = (source == 1 ? 1 : 0) ^ 1;
            int[] offset = scrollOffset;
            // Distances already consumed go in the consumed slots, and the still-available deltas
            // go in the unconsumed slots.
            helper.dispatchNestedScroll(consumedX, consumedY, dx, dy, null, scrollType, offset);
            return ScrollConversions.consumedOffset(dx, dy, consumed, available);
        }
        return 0L;
    }

    @Override
    public final Object postFling(long l, long l1, ContinuationHandle continuation) {

        ScrollChildHelper childHelper = helper;
        if (childHelper.hasNestedScrollingParent(0)) {

            childHelper.stopNestedScroll(0);
        }
        if (childHelper.hasNestedScrollingParent(1)) {

            childHelper.stopNestedScroll(1);
        }
        return new PackedVelocity(0L);
    }

    @Override
    public final Object preFling(long l, ContinuationHandle continuation) {

        float f = PackedVelocity.x(l) * -1.0F;
        float f1 = PackedVelocity.y(l) * -1.0F;
        ScrollChildHelper childHelper = helper;
        // If the parent takes neither the pre-fling nor the fling, the result is zero velocity.
        // Otherwise the original velocity l is returned unchanged.
        long result = !childHelper.dispatchNestedPreFling(f, f1) && !childHelper.dispatchNestedFling(PackedVelocity.x(l) * -1.0F, PackedVelocity.y(l) * -1.0F, true) ? 0L : l;
        return new PackedVelocity(result);
    }
}

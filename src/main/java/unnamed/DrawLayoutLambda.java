/*
 * Placement callback that places every node of the array in order into the given scope. Node i is
 * paired with params entry i. Each placement passes the current layout direction, two sizes and a
 * padding value, all read from shared mutable holders at the moment of placement.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLayoutLambda implements Function1 {

    public DrawLayoutLambda(
            LayoutNode[] layoutNodes,
            List list,
            IntrinsicMeasureScope intrinsicMeasureScope,
            IntRef sizeA,
            IntRef sizeB,
            MeasurePolicyHolder paddingSource
    ) {
        this.rows = layoutNodes;
        this.params = list;
        this.layoutDirectionSource = intrinsicMeasureScope;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.paddingSource = paddingSource;
    }

    @Override
    public final Object invoke(Object scope) {
        ScrollableNode scrollableNode = (ScrollableNode) scope;
        LayoutNode[] rowsLocal = this.rows;
        // index walks params in step with rows, so params must have at least as many entries as
        // rows or get throws IndexOutOfBoundsException.
        int index = 0;
        for (LayoutNode layoutNode : rowsLocal) {
            // The direction, sizes and padding are read on every placement rather than captured at
            // construction, so changes made to the holders after this lambda is built still take
            // effect.
            PlacementHelper.place(scrollableNode, layoutNode, (ChildLayoutParams) this.params.get(index), this.layoutDirectionSource.getLayoutDirection(), sizeA.value, sizeB.value, paddingSource.value);
            ++index;
        }
        return Unit.INSTANCE;
    }

    public final LayoutNode[] rows;
    public final List params;
    public final IntrinsicMeasureScope layoutDirectionSource;
    public final MeasurePolicyHolder paddingSource;
    public final IntRef sizeA;
    public final IntRef sizeB;
}

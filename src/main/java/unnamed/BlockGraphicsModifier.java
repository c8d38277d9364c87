/*
 * Acts as both a layout and a draw modifier. measure passes the child's constraints through and
 * reports the child's measured size, placing it through a PlacementLambda. draw gets a shape and a
 * clip flag and clips to that shape only when the flag is set. The node taken from NodeListPool
 * supplies cached values when it has them; otherwise block is run against a single shared
 * GraphicsLayerState and the values are read back from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockGraphicsModifier extends CacheHolder implements LayoutModifier, DrawModifier {
    /**
     * block is mutable and is invoked again on every draw whose node has no cached values.
     */
    public Function1 block;

    public BlockGraphicsModifier(Function1 block) {
        this.block = block;
    }

    @Override
    public final void draw(ConfigBuilder configBuilder) {
        Shape shape;
        boolean z;
        ComposeMeasureNode composeMeasureNode = NodeListPool.acquire(this, 2);
        if (!composeMeasureNode.isCached) {
            // The layer state is a static instance, created on first use and reset on later ones,
            // so values written by an earlier block run do not carry over.
            GraphicsLayerState cached = GraphicsLayerCache.instance;
            if (cached == null) {
                GraphicsLayerCache.instance = new GraphicsLayerState();
            } else {
                cached.reset();
            }
            GraphicsLayerState receiver = GraphicsLayerCache.instance;
            receiver.densityDelegate = composeMeasureNode.layoutNode.density;
            receiver.size = ClipRect.fromSize(composeMeasureNode.size);
            // The current snapshot and its read observer are saved before block runs. The finally
            // clause restores them even if block throws.
            SnapshotHandle snapshot = SnapshotUtils.currentSnapshot();
            Function1 readObserverOf = snapshot != null ? snapshot.getObserver() : null;
            SnapshotHandle previousSnapshot = SnapshotUtils.takeSnapshot(snapshot);
            try {
                this.block.invoke(receiver);
                Unit unit = Unit.INSTANCE;
            } finally {
                SnapshotUtils.restoreSnapshot(snapshot, previousSnapshot, readObserverOf);
            }
            shape = receiver.shape;
            z = receiver.clip;
        } else {
            shape = composeMeasureNode.cachedShape;
            z = composeMeasureNode.cachedClip;
        }
        // With clip unset nothing is drawn at all, and the shape is ignored.
        if (!z) {
            return;
        }
        LayoutCache.drawClip(configBuilder, shape);
    }

    @Override
    public final boolean getAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, long j) {
        LayoutNode placeable = measurable.measure(j);
        // The layout is exactly as large as the child, so this modifier never changes size.
        return IntrinsicMeasureScope.layout(intrinsicMeasureScope, placeable.measuredWidth, placeable.measuredHeight, new PlacementLambda(4, placeable, this));
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }

    @Override
    public final boolean usesLookahead() {
        return false;
    }
}

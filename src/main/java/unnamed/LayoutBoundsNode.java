/*
 * Coordinator for a layout modifier in a node chain. Measurement and intrinsic sizes are delegated
 * to the modifier node, which receives this coordinator and the wrapped one. Placement positions
 * this coordinator and then lets the measure result place the children. A lookahead delegate is
 * created up front when the layout node has a lookahead root, or later on demand. When the owner
 * shows layout bounds, drawing adds an outline around this modifier's area with one shared static
 * paint.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.jvm.functions.Function1;

public final class LayoutBoundsNode extends NodeCoordinator {
    /**
     * Shared paint for every bounds outline, configured once in the static block with a stroke
     * width of 1.
     */
    public static final PlatformPaint BOUNDS_PAINT;
    public LayoutModifierNode layoutModifierNode;
    public LookaheadDelegateImpl lookaheadDelegate;

    static {
        PlatformPaint paint = Paints.create();
        paint.setColor(ColorValue.LAYOUT_BOUNDS);
        ((Paint) paint.paint).setStrokeWidth(1.0F);
        paint.setStyle(1);
        BOUNDS_PAINT = paint;
    }

    public LayoutBoundsNode(LayoutNode layoutNode, LayoutModifierNode layoutModifierNode) {
        super(layoutNode);
        this.layoutModifierNode = layoutModifierNode;
        lookaheadDelegate = layoutNode.lookaheadRoot != null ? new LookaheadDelegateImpl(this) : null;
        // A modifier node whose kind set has bit 0x200 set is rejected with ClassCastException,
        // both here and in setLayoutModifierNode.
        if ((((ModifierNode) layoutModifierNode).node.kindSet & 0x200) != 0) {
            throw new ClassCastException();
        }
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are recorded before the modifier measures, and onMeasured runs after the
        // result is stored; the coordinator itself is returned as the placeable.
        setMeasurementConstraints(constraints);
        LayoutModifierNode layoutModifierNode = this.layoutModifierNode;
        NodeCoordinator wrapped = this.wrapped;
        // getClass acts as a null check: wrapped must already be set when measuring.
        wrapped.getClass();
        setMeasureResult(layoutModifierNode.measure(this, wrapped, constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new LookaheadDelegateImpl(this);
        }
    }

    @Override
    public final LookaheadDelegate getLookaheadDelegate() {
        return lookaheadDelegate;
    }

    @Override
    public final ModifierNode getTail() {
        return ((ModifierNode) layoutModifierNode).node;
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // During shallow placing, only this coordinator's own position is set. Otherwise the
        // wrapped coordinator takes this placingForAlignment flag just while placeChildren runs,
        // and the flag is cleared afterwards.
        if (!shallowPlacing) {
            onPlaced();
            LookaheadCapablePlaceable wrapped = this.wrapped;
            wrapped.getClass();
            wrapped.placingForAlignment = placingForAlignment;
            getMeasureResult().placeChildren();
            wrapped.placingForAlignment = false;
        }
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        // With a lookahead delegate, the answer comes only from its cache, and a line missing from
        // it yields Integer.MIN_VALUE; without a delegate, the line is calculated.
        if (lookaheadDelegate != null) {
            ObjectIntTable cache = lookaheadDelegate.alignmentLinesCache;
            int index = cache.indexOf(alignmentLine);
            if (index >= 0) {
                return cache.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return AlignmentLineCalculator.calculate(this, alignmentLine);
    }

    @Override
    public final void performDraw(DrawCanvas canvas, DrawLayer layer) {
        NodeCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        // Wrapped content is drawn first, so the outline lands on top of it.
        wrapped.draw(canvas, layer);
        if (OwnerLookup.requireOwner(layoutNode).getShowLayoutBounds()) {
            NodeCoordinator child = this.wrapped;
            // Only outline this modifier when it differs in size or offset from the wrapped content.
            if (child != null && (!PackedSize.areEqual(this.measuredSize, child.measuredSize) || !PackedOffset.areEqual(child.position, 0L))) {
                long size = this.measuredSize;
                // The half-pixel inset keeps the 1-pixel stroke inside the bounds. Width and
                // height come from the high and low 32 bits of the packed size, so 100 by 40 gives
                // a rectangle from 0.5,0.5 to 99.5,39.5.
                canvas.drawRect(0.5F, 0.5F, (int) (size >> 32) - 0.5F, (int) (size & 0xffffffffL) - 0.5F, BOUNDS_PAINT);
            }
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // Like measure, each intrinsic query hands the modifier this coordinator and the wrapped
        // one, which must be non-null.
        LayoutModifierNode layoutModifierNode = this.layoutModifierNode;
        NodeCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return layoutModifierNode.minIntrinsicWidth(this, wrapped, height);
    }

    public final void setLayoutModifierNode(LayoutModifierNode layoutModifierNode) {
        // Reassigning an equal node skips the kind check; a different node with bit 0x200 set is
        // rejected before assignment.
        if (!layoutModifierNode.equals(this.layoutModifierNode) && (((ModifierNode) layoutModifierNode).node.kindSet & 0x200) != 0) {
            throw new ClassCastException();
        }
        this.layoutModifierNode = layoutModifierNode;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        LayoutModifierNode layoutModifierNode = this.layoutModifierNode;
        NodeCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return layoutModifierNode.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        LayoutModifierNode layoutModifierNode = this.layoutModifierNode;
        NodeCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return layoutModifierNode.minIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        LayoutModifierNode layoutModifierNode = this.layoutModifierNode;
        NodeCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return layoutModifierNode.maxIntrinsicHeight(this, wrapped, width);
    }
}

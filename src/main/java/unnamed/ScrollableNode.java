/*
 * Static helpers that place a LayoutNode for a ScrollableNode. Each packs x into the high 32 bits
 * and y into the low 32 bits of a long, adds the placeable's alignment, and passes the sum to
 * placeContent. Every helper calls applyReverse first, so a Reversible placeable picks up
 * reverseLayout before it is placed. The scrollToEnd variants mirror x when the direction is not
 * Ltr and getMaxScroll is nonzero; subclasses supply both of those values.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ScrollableNode implements DensityScope {
    public boolean reverseLayout;

    /**
     * Only placeables that implement Reversible receive the flag; all others are left unchanged.
     */
    public static final void applyReverse(ScrollableNode node, LayoutNode placeable) {
        if (placeable instanceof Reversible) {
            ((Reversible) placeable).setReversed(node.reverseLayout);
        }
    }

    public static void scrollToStartWithOffset(ScrollableNode node, LayoutNode placeable, int x, int y) {
        applyReverse(node, placeable);
        // Masking y keeps a negative y from sign-extending into the x half: x=3, y=-1 packs to
        // 0x00000003FFFFFFFF.
        placeable.placeContent(LongValue.add(y & 0xffffffffL | (long) x << 32, placeable.alignment), 0.0F, null);
    }

    public static void scrollToOffset(ScrollableNode node, LayoutNode placeable, long offset) {
        applyReverse(node, placeable);
        placeable.placeContent(LongValue.add(offset, placeable.alignment), 0.0F, null);
    }

    public static void scrollToEnd(ScrollableNode node, LayoutNode placeable, int x, int y) {
        long offset = (long) x << 32 | y & 0xffffffffL;
        // in right-to-left layouts the x position is mirrored against the available width
        if (node.getLayoutDirection() != LayoutDirection.Ltr && node.getMaxScroll() != 0) {
            // The new x is maxScroll minus measuredWidth minus x, and y stays as it was: maxScroll
            // 100, width 30, x 10 gives x 60.
            long mirrored = (long) (node.getMaxScroll() - placeable.measuredWidth - (int) (offset >> 32)) << 32 | (int) (offset & 0xffffffffL) & 0xffffffffL;
            applyReverse(node, placeable);
            placeable.placeContent(LongValue.add(mirrored, placeable.alignment), 0.0F, null);
            return;
        }
        applyReverse(node, placeable);
        placeable.placeContent(LongValue.add(offset, placeable.alignment), 0.0F, null);
    }

    public static void scrollToEndWithOffset(ScrollableNode node, LayoutNode placeable, int x, int y) {
        int defaults = PlacementDefaults.value;
        // Unlike scrollToEnd, which passes null, this variant passes EntryFormatter.DEFAULT as the
        // third argument of placeContent.
        EntryFormatter layer = EntryFormatter.DEFAULT;
        long offset = (long) x << 32 | y & 0xffffffffL;
        // in right-to-left layouts the x position is mirrored against the available width
        if (node.getLayoutDirection() != LayoutDirection.Ltr && node.getMaxScroll() != 0) {
            long mirrored = (long) (node.getMaxScroll() - placeable.measuredWidth - (int) (offset >> 32)) << 32 | (int) (offset & 0xffffffffL) & 0xffffffffL;
            applyReverse(node, placeable);
            placeable.placeContent(LongValue.add(mirrored, placeable.alignment), 0.0F, layer);
            return;
        }
        applyReverse(node, placeable);
        placeable.placeContent(LongValue.add(offset, placeable.alignment), 0.0F, layer);
    }

    public static void scrollWithAnimation(ScrollableNode node, LayoutNode placeable, Function1 function1) {
        applyReverse(node, placeable);
        // With a zero offset the position equals the alignment, and the caller's function is
        // passed as the third placeContent argument.
        placeable.placeContent(LongValue.add(0L, placeable.alignment), 0.0F, function1);
    }

    public static void scrollToItemAnimated(ScrollableNode node, LayoutNode placeable, long offset) {
        int defaults = PlacementDefaults.value;
        EntryFormatter layer = EntryFormatter.DEFAULT;
        applyReverse(node, placeable);
        placeable.placeContent(LongValue.add(offset, placeable.alignment), 0.0F, layer);
    }

    public float measureFloat(MeasureKey key) {
        // The default result is NaN for every key unless a subclass overrides it.
        return Float.NaN;
    }

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getMaxScroll();
}

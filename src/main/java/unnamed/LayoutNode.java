/*
 * Abstract layout node whose size packs the width into the high 32 bits and the height into the
 * low 32 bits of one long. Setting a different size or contentPadding recomputes the layout. Each
 * measured dimension is the matching size part clamped by LayoutMath.clamp against the padding's
 * left/right or top/bottom values. alignment packs the offset that centers the size within that
 * measured box.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Node in layout tree
 */
public abstract class LayoutNode {
    public long size = 0;

    public long contentPadding = Constraints.zero;

    public long alignment = 0;

    public int measuredWidth;
    public int measuredHeight;

    public int getHeight() {
        return (int) (0xFFFFFFFFL & size);
    }

    public int getWidth() {
        return (int) (size >> 32);
    }

    public final void recomputeLayout() {
        measuredWidth = LayoutMath.clamp(
                (int) (size >> 32),
                Insets.left(contentPadding),
                Insets.right(contentPadding)
        );

        measuredHeight = LayoutMath.clamp(
                (int) (0xFFFFFFFFL & size),
                Insets.top(contentPadding),
                Insets.bottom(contentPadding)
        );

        // Example: width 100 clamped to a measured width of 120 gives alignLeft (120 - 100) / 2 =
        // 10; integer division rounds toward zero.
        final int alignLeft = (measuredWidth - (int) (size >> 32)) / 2;
        final int alignTop = (measuredHeight - (int) (0xFFFFFFFFL & size)) / 2;

        // alignTop is masked so that a negative value cannot spill sign bits into the high half
        // that holds alignLeft.
        alignment = (0xFFFFFFFFL & alignTop) | ((long) alignLeft << 32);
    }

    public final void setSize(long size) {
        // Layout is recomputed only when the size actually changes.
        if (!UnsignedInt.equal(this.size, size)) {
            this.size = size;
            recomputeLayout();
        }
    }

    public Object getLayoutData() {
        return null;
    }

    public final void setContentPadding(long contentPadding) {
        if (!Insets.same(this.contentPadding, contentPadding)) {
            this.contentPadding = contentPadding;
            recomputeLayout();
        }
    }

    public abstract void placeContent(long offset, float zOrderIndex, Function1 selectionBuilder);
}

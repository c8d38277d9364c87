/*
 * Measure scope that forwards every density and unit conversion to a wrapped density scope while
 * reporting a fixed layout direction. Its own work is in layout, which clamps and range-checks the
 * requested size before wrapping it, the alignment map and the placement block in a
 * SimpleLayoutResult.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DelegatingMeasureScope implements LayoutMeasureScope, DensityScope {
    public final DensityScope density;
    public final Context2 layoutDirection;

    public DelegatingMeasureScope(DensityScope density, Context2 layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float toPxFromSize(long j) {
        return this.density.toPxFromSize(j);
    }

    @Override
    public final float toDpFromInt(int i) {
        return this.density.toDpFromInt(i);
    }

    @Override
    public final float toDpFromFloat(float f) {
        return this.density.toDpFromFloat(f);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float toPxFromDp(float f) {
        return this.density.toPxFromDp(f);
    }

    @Override
    public final LayoutResult layout(int width, int height, Map map, Function1 block, Function1 extraBlock) {
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Each dimension has to fit into 24 bits
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            LayoutChecks.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SimpleLayoutResult(width, height, map, block);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final Context2 getLayoutDirection() {
        // Returned as given at construction, not taken from the density scope.
        return this.layoutDirection;
    }

    @Override
    public final long toSizeFromDpSize(long j) {
        return this.density.toSizeFromDpSize(j);
    }

    @Override
    public final long toSpFromDp(float f) {
        return this.density.toSpFromDp(f);
    }

    @Override
    public final long toDpSizeFromSize(long j) {
        return this.density.toDpSizeFromSize(j);
    }

    @Override
    public final float toDpFromSize(long j) {
        return this.density.toDpFromSize(j);
    }

    @Override
    public final long toSpFromFloat(float f) {
        return this.density.toSpFromFloat(f);
    }

    @Override
    public final boolean isDensityValid() {
        return this.density.isDensityValid();
    }
}

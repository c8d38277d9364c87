/*
 * Pairs two keyframe paths into one value source: b0 wraps the b0 results of both paths in a
 * SplitDimensionValue, f0 is true only when f0 is true for both paths, and asking for keyframes
 * always throws.
 */
package unnamed;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements ItemSource2 {
    public final KeyframeValuePath a;
    public final KeyframeValuePath b;

    public AnimatableSplitDimensionPathValue(KeyframeValuePath xPath, KeyframeValuePath yPath) {
        super();
        this.a = xPath;
        this.b = yPath;
    }

    @Override // unnamed.ItemSource2
    public final m41 b0() {
        return new SplitDimensionValue(this.a.b0(), this.b.b0());
    }

    @Override // unnamed.ItemSource2
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // unnamed.ItemSource2
    public final boolean f0() {
        return this.a.f0() && this.b.f0();
    }
}

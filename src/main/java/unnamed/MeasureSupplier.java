/*
 * Zero-argument function returning the current value, the maximum, or the span of the owner's
 * range, chosen by a fixed code.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MeasureSupplier implements Function0 {
    public final int input;
    public final RangeOwner outerType;

    @Override
    public final Object invoke() {
        RangeOwner owner = this.outerType;
        switch (this.input) {
            case 0:
                return owner.range.currentValue();
            case 1:
                return owner.range.maxValue();
            default:
                // The span is upperBound minus lowerBound as a float, e.g. bounds 10 and 30 give
                // 20.0f.
                return (float) (owner.range.upperBound() - owner.range.lowerBound());
        }
    }

    public MeasureSupplier(RangeOwner owner, int i) {
        this.input = i;
        this.outerType = owner;
    }
}

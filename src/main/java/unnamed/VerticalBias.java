/*
 * Value class holding a bias that places content within free space, with equality and hashing
 * based on the float.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    // Offset within the free space: bias -1 is the start, 0 the centre, 1 the end
    public final int align(int i, int i2) {
        // With i=0 and i2=100: bias 0 gives round(1 * 50) = 50, bias -1 gives 0, bias 1 gives 100
        // and bias 0.5 gives 75.
        return Math.round((this.bias + 1.0f) * (((float) (i2 - i)) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof VerticalBias ? Float.compare(this.bias, ((VerticalBias) obj).bias) == 0 : false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}

/*
 * Holds a growable float buffer in which size counts the slots filled so far. copyValues returns a
 * copy trimmed to exactly those filled slots.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends ArrayAccumulator {
    public float[] values;
    public int size;

    @Override // unnamed.ArrayAccumulator
    public final Object copyValues() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override // unnamed.ArrayAccumulator
    public final void ensureCapacity(int i) {
        float[] fArr = this.values;
        // Grows to the larger of double the current length and the requested capacity. With length
        // 4, asking for 5 gives 8, and asking for 20 gives 20. Existing values are copied over.
        if (fArr.length < i) {
            int i2 = fArr.length * 2;
            this.values = Arrays.copyOf(fArr, i < i2 ? i2 : i);
        }
    }

    @Override // unnamed.ArrayAccumulator
    public final int getSize() {
        return this.size;
    }
}

/*
 * Computes child start offsets along one axis for flow layouts. Each helper sums the child sizes
 * in the first array and spreads the leftover space of the given total. It then writes each
 * child's rounded offset into the second array, walking from the last child when the flag is set.
 * Preset arranger instances are kept as shared constants.
 */
package unnamed;

public abstract class FlowArrangements {
    public static final SimpleArranger ARRANGER_START = new SimpleArranger(2);
    public static final SimpleArranger ARRANGER_END = new SimpleArranger(1);
    public static final CenterArranger ARRANGER_CENTER = new CenterArranger();
    public static final Defaults ARRANGER_SPACED = new Defaults(15);
    public static final TypedSerializer ARRANGER_EVENLY = new TypedSerializer(15);

    /**
     * The output array must be at least as long as the size array; with no children nothing is
     * written.
     */
    public static void arrangeCentered(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        int length = iArr.length;
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i3 >= length) {
                break;
            }
            i4 += iArr[i3];
            i3++;
        }
        // Half the free space offsets the whole group. For example, total 100 with sizes 20 and 30
        // leaves 50, so the offsets are 25 and 45.
        float f = (i - i4) / 2.0f;
        int i5 = 0;
        if (z) {
            // With the flag set, the offsets are filled from the last index down. Sizes 20 and 30
            // in 100 give index 1 offset 25 and index 0 offset 55.
            for (int length2 = iArr.length - 1; -1 < length2; length2--) {
                int i6 = iArr[length2];
                iArr2[length2] = Math.round(f);
                f += i6;
            }
            return;
        }
        int length3 = iArr.length;
        while (i5 < length3) {
            int i7 = iArr[i5];
            iArr2[i2] = Math.round(f);
            f += i7;
            i5++;
            i2++;
        }
    }

    public static void arrangeSpaceEvenly(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        float f;
        int length = iArr.length;
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i4 >= length) {
                break;
            }
            i3 += iArr[i4];
            i4++;
        }
        // Free space is split into one more gap than there are children. Total 100 with sizes 20
        // and 30 gives gaps of 50/3, about 16.67, so the offsets round to 17 and 53.
        float length2 = (float) (i - i3) / (iArr.length + 1);
        int i5 = 0;
        if (z) {
            f = length2;
            for (int length3 = iArr.length - 1; -1 < length3; length3--) {
                int i6 = iArr[length3];
                iArr2[length3] = Math.round(f);
                f += i6 + length2;
            }
            return;
        }
        float f2 = length2;
        int length4 = iArr.length;
        while (i5 < length4) {
            int i7 = iArr[i5];
            iArr2[i2] = Math.round(f2);
            f2 += i7 + length2;
            i5++;
            i2++;
        }
    }
}

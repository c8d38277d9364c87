/*
 * Int-backed flash setting with value equality; values lists the three settings 0, 1 and 2 in that
 * order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FlashMode {
    public static final List values;
    public final int value;

    public FlashMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their ints match, so new FlashMode(1) equals the entry in
        // values.
        return obj instanceof FlashMode ? this.value == ((FlashMode) obj).value : false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "FlashMode(value=" + this.value + ')';
    }

    static {
        values = CollectionsKt.listOf(new FlashMode(0), new FlashMode(1), new FlashMode(2));
    }
}

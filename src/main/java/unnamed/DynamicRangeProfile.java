/*
 * Wraps a single long with value equality; the static toString formats a bare long the same way
 * the instance method does.
 */
package unnamed;

public final class DynamicRangeProfile {
    public final long value;

    public DynamicRangeProfile(long value) {
        this.value = value;
    }

    public static String toString(long value) {
        return "DynamicRangeProfile(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so a null argument returns false.
        if (other instanceof DynamicRangeProfile) {
            if (value == ((DynamicRangeProfile) other).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return toString(value);
    }
}

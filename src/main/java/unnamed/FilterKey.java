/*
 * Immutable key pairing a level with an enabled flag, equal when both fields match and the class
 * is exactly FilterKey.
 */
package unnamed;

public final class FilterKey {
    public static final FilterKey DEFAULT = new FilterKey(0, false);
    public final boolean enabled;
    public final int level;

    public FilterKey(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FilterKey.class == obj.getClass()) {
            FilterKey filterKey = (FilterKey) obj;
            return this.level == filterKey.level && this.enabled == filterKey.enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Level shifted left one bit plus the flag: level 3 enabled gives 7, disabled gives 6; the
        // shift drops the top bit, so 0 and Integer.MIN_VALUE hash alike.
        return (this.level << 1) + (this.enabled ? 1 : 0);
    }
}

/*
 * An ordering key compared by major number and then by minor number. tag and label must be
 * non-null but take no part in the order.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final String label;
    public final int major;
    public final int minor;
    public final String tag;

    public SortKey(int major, String tag, int minor, String label) {
        this.major = major;
        this.minor = minor;
        this.tag = tag;
        this.label = label;
        tag.getClass();
        label.getClass();
    }

    @Override
    public final int compareTo(Object other) {
        SortKey sortKey = (SortKey) other;
        sortKey.getClass();
        // For keys (2, 5) and (2, 3) the majors tie, so the result is 5 − 3 = 2.
        int i = this.major - sortKey.major;
        return i == 0 ? this.minor - sortKey.minor : i;
    }
}

package unnamed;

public final class SortKey implements Comparable {
    public final String label;
    public final int major;
    public final int minor;
    public final String tag;

    public SortKey(int i, String str, int i2, String str2) {
        this.major = i;
        this.minor = i2;
        this.tag = str;
        this.label = str2;
        // tag and label must be non-null. getClass throws NullPointerException otherwise.
        str.getClass();
        str2.getClass();
    }

    @Override
    public final int compareTo(Object obj) {
        SortKey sortKey = (SortKey) obj;
        sortKey.getClass();
        // Orders by major, then by minor. tag and label play no part in ordering.
        int i = this.major - sortKey.major;
        return i == 0 ? this.minor - sortKey.minor : i;
    }
}

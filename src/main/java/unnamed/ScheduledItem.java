/*
 * A list of items that sorts by its timestamp.
 */
package unnamed;

import java.util.ArrayList;

public final class ScheduledItem
    implements Comparable {

    public long timestamp;

    public final ArrayList items;

    public ScheduledItem() {

        // This is one above Long.MIN_VALUE, so a fresh item compares below nearly every other
        // timestamp.
        timestamp = 0x8000000000000001L;
        items = new ArrayList();
    }

    @Override
    public final int compareTo(Object obj) {

        ScheduledItem other = (ScheduledItem) obj;
        return Long.compare(timestamp, other.timestamp);
    }
}

/*
 * Compares android.util.Size values by pixel area for sorting.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

// Orders sizes by area, largest first when descending
public final class SizeAreaComparator implements Comparator {
    public final boolean descending;
    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }
    @Override
    public final int compare(Object first, Object second) {
        Size size = (Size) first;
        Size size2 = (Size) second;
        // Areas use long products so large sizes cannot overflow int. For example, 1920x1080
        // (2073600) against 1280x720 (921600) gives 1, which is flipped to -1 when descending.
        int signum = Long.signum(((long) size.getWidth() * size.getHeight()) - ((long) size2.getWidth() * size2.getHeight()));
        return this.descending ? signum * -1 : signum;
    }
}

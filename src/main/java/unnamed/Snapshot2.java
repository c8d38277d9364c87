/*
 * Holds a title, a time and two lists. The lists are stored as read-only views, so changes the
 * caller makes to the passed lists still show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot2 {
    public final List extras;
    public final List items;
    public final String title;
    public final long time;

    public Snapshot2(String title, long time, ArrayList items, List extras) {
        this.title = title;
        this.time = time;
        // A null list throws NullPointerException here.
        this.items = Collections.unmodifiableList(items);
        this.extras = Collections.unmodifiableList(extras);
    }
}

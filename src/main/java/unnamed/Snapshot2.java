package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot2 {
    public final List extras;
    public final List items;
    public final String title;
    public final long time;

    public Snapshot2(String str, long j, ArrayList arrayList, List list) {
        this.title = str;
        this.time = j;
        // Read-only views wrap the given lists, so later changes to those lists still show
        // through.
        this.items = Collections.unmodifiableList(arrayList);
        this.extras = Collections.unmodifiableList(list);
    }
}

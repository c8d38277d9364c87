/*
 * Container that exposes a read-only view of the list given to its constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends ItemContainer {
    public final List items;

    public ItemList(
        final ArrayList streams
    ) {
        // The view still reflects later changes made through the original ArrayList, and a null
        // list throws NullPointerException.
        this.items = Collections.unmodifiableList(streams);
    }
}

/*
 * Helpers for a value that is either absent, a single element or an ArrayList, plus a way to
 * freeze a ListBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ListUtils {
    public static final ElementCollector EMPTY_COLLECTOR = new ElementCollector(false);

    public static final Object appendElement(Object obj, Object obj2) {
        // Examples: append(null, a) gives a alone; append(a, b) gives a new list [a, b];
        // append([a, b], c) adds c in place and returns that same list.
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    public static FrozenList toImmutableList(ListBuilder listBuilder) {
        // A null builder throws NullPointerException here.
        listBuilder.getClass();
        // An empty builder yields the shared FrozenList.EMPTY rather than a new instance.
        if (listBuilder.items.size() == 0) {
            return FrozenList.EMPTY;
        }
        return new FrozenList(Objects.requireNonNull(listBuilder.items));
    }
}

/*
 * Converts a map into a list of key and value pairs in the map's iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class MapUtilsKt extends MapUtilsBase {
    public MapUtilsKt() {
        super(0);
    }

    /**
     * An empty map yields the shared empty list and a single entry a one-element list; only two or
     * more entries allocate an ArrayList sized to the map. The hasNext check after the size test
     * covers an iterator that yields nothing despite a nonzero size.
     */
    public static List mapToPairs(Map map) {
        if (map.size() == 0) {
            return EmptyList.INSTANCE;
        }
        Iterator it = map.entrySet().iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Map.Entry entry = (Map.Entry) it.next();
        if (!it.hasNext()) {
            return ResourceIds2.listOf(new Pair(entry.getKey(), entry.getValue()));
        }
        ArrayList arrayList = new ArrayList(map.size());
        arrayList.add(new Pair(entry.getKey(), entry.getValue()));
        do {
            Map.Entry entry2 = (Map.Entry) it.next();
            arrayList.add(new Pair(entry2.getKey(), entry2.getValue()));
        } while (it.hasNext());
        return arrayList;
    }
}

/*
 * Multimap backed by a caller-supplied map from keys to value collections, with a running total
 * size. The map must be empty at construction; views are built to match its type, and new value
 * collections come from collectionSupplier, which must be set before any are created.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class KeyedMultimap extends MultimapBase implements Serializable {
    public final transient Map map;
    public transient int totalSize;
    public transient ValueListSupplier collectionSupplier;

    public KeyedMultimap(Map map) {
        super(0);
        Preconditions2.checkState(map.isEmpty());
        this.map = map;
    }

    @Override
    public final Map createAsMap() {
        // NavigableMap is tested first because every NavigableMap is also a SortedMap.
        if (map instanceof NavigableMap) {
            return new NavigableMapView(this, (NavigableMap) this.map);
        } else if (map instanceof SortedMap) {
            return new SortedMapView(this, (SortedMap) this.map);
        } else {
            return new MapView(this, this.map, 0);
        }
    }

    @Override
    public final Set createKeySet() {
        if (map instanceof NavigableMap) {
            return new NavigableKeyView(this, (NavigableMap) this.map);
        } else if (map instanceof SortedMap) {
            return new SortedKeyView(this, (SortedMap) this.map);
        } else {
            return new MultimapKeySet(this, this.map);
        }
    }

    public final void clearMap() {
        // Each value collection is emptied before the map is cleared, so any view still holding
        // one sees it empty too.
        for (Collection collection : (Collection<Collection>) map.values()) {
            collection.clear();
        }
        map.clear();
        totalSize = 0;
    }

    public final Collection createCollection() {
        return (List) collectionSupplier.get();
    }
}

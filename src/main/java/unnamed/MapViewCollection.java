/*
 * A read-only collection view over a map, chosen by kind. Kind 0 views the entries of a TrieMap
 * and kind 1 its keys. Any other kind views the keys of a general AbstractReadOnlyMap, reaching
 * them through that map's entries view. Kinds 0 and 1 require the source to be a TrieMap, and they
 * iterate by walking its root with a stack of eight cursors.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends ReadOnlyCollectionBase {

    public final int kind;
    public final AbstractReadOnlyMap source;

    public MapViewCollection(AbstractReadOnlyMap mapView, int kind) {
        super(0);
        this.kind = kind;
        this.source = mapView;
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        AbstractReadOnlyMap source = this.source;
        // Key views answer with containsKey, either on the TrieMap or on the general map.
        if (kind != 0 ) {
            if ( kind == 1 ) {
                TrieMap leaf = (TrieMap) source;
                return leaf.containsKey(obj);
            }
            return source.containsKey(obj);
        }
        boolean instance = obj instanceof Map.Entry;
        if (instance == false) {
            return false;
        }
        TrieMap leaf = (TrieMap) source;
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = leaf.get(key);
        // A non-null mapped value matches only an equal entry value.
        if (value != null) {
            Object another = entry.getValue();
            return value.equals(another);
        }
        // A null lookup result counts as a match only when the entry's value is null and the key
        // is actually present. That check separates a key mapped to null from a missing key.
        Object key2 = entry.getValue();
        if (key2 == null) {
            Object key3 = entry.getKey();
            return leaf.containsKey(key3);
        }
        return false;
    }

    @Override
    public final int getSize() {
        if (this.kind == 0 || this.kind == 1) {
            // Both TrieMap views read the map's count field directly.
            return ((TrieMap) this.source).count;
        }
        return this.source.getSize();
    }

    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            if ( kind == 1 ) {
                MapTrieNode root = ((TrieMap) this.source).root;
                // One cursor for each of eight stack levels, each built with this view's kind.
                NodeCursor[] stack = new NodeCursor[8];
                int depth = 0;
                while (true) {
                    int maxDepth = 8;
                    if (depth >= maxDepth) {
                        break;
                    }
                    stack[depth] = new MapNodeCursor(1);
                    ++depth;
                }
                TrieMapIterator iterator = new TrieMapIterator(root, stack);
                return iterator;
            } else {
                // The source's entries() must return a MapViewCollection. The adapter then turns
                // its entry iterator into this view's elements.
                Iterator iterator2 = ((MapViewCollection) this.source.entries()).iterator();
                EntryIteratorAdapter adapter = new EntryIteratorAdapter(iterator2, 0);
                return adapter;
            }
        } else {
            MapTrieNode root2 = ((TrieMap) this .source).root;
            NodeCursor[] stack2 = new NodeCursor[8];
            int depth2 = 0;
            while (true) {
                int maxDepth2 = 8;
                if (depth2 >= maxDepth2) {
                    break;
                }
                stack2[depth2] = new MapNodeCursor(0);
                ++depth2;
            }
            TrieMapIterator iterator3 = new TrieMapIterator(root2, stack2);
            return iterator3;
        }
    }
}

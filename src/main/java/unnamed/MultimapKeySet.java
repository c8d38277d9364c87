/*
 * Live set of a multimap's keys, backed by its map from each key to a collection of values. Reads
 * delegate to the backing map or its key set. Removals also clear the removed collection and lower
 * owner.totalSize by its size, keeping the owner's total count in step. clear walks the iterator,
 * so every removal takes the same path as iterator removal.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends AbstractKeySet {
    public final KeyedMultimap owner;
    public final Map backingMap;

    public MultimapKeySet(final KeyedMultimap owner, final Map backingMap) {
        super(0);
        this.owner = owner;
        // Calling getClass fails fast with NullPointerException on a null map, before the field is
        // set.
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean contains(final Object key) {
        return this.backingMap.containsKey(key);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        return this.backingMap.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality and hash code follow the backing key set, so this set equals any set holding
        // the same keys.
        return this == o || this.backingMap.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.backingMap.entrySet().iterator());
    }

    @Override
    public final boolean remove(final Object key) {
        // Example: a key mapped to two values, with owner.totalSize 5, leaves totalSize at 3 and
        // returns true. An absent key, or a key mapped to an empty collection, returns false.
        final Collection collection = (Collection) this.backingMap.remove(key);
        int size;
        if (collection != null) {
            size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
        } else {
            size = 0;
        }
        return size > 0;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}

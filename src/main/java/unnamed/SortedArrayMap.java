/*
 * Map over Comparable keys that keeps at most 16 entries in a list sorted by key and searched by
 * binary search. Any further entries go to an overflow map, which becomes a TreeMap on first use.
 * insert and removeAt keep every list key below every overflow key, so lookups try the list first
 * and then the overflow map, and size is the sum of both. Each mutating method here calls
 * checkMutable first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public static final int ZERO = 0;
    public List entries;
    public Map hashMap;
    public boolean immutable;
    public volatile MapEntrySet entrySetView;
    public Map descendingMap;

    public static SortedArrayMap empty() {
        SortedArrayMap emptyMap = new SortedArrayMap();
        emptyMap.entries = Collections.emptyList();
        emptyMap.hashMap = emptyMap.descendingMap = Collections.emptyMap();
        return emptyMap;
    }

    /**
     * Returns the index of key, or -(insertionPoint + 1) when it is absent. The last entry is
     * compared first, so a key larger than all present ones returns at once. With keys [2, 5, 9],
     * key 10 gives -4 (insert at 3), while key 7 runs the loop and gives -3 (insert at 2).
     */
    public final int binarySearch(Comparable key) {
        int lowIndex = 0;
        int highIndex = entries.size() - 1;
        if (highIndex >= 0) {
            int comparisonResult = key.compareTo(((ArrayMapEntry) entries.get(highIndex)).key);
            if (comparisonResult > 0) {
                return -(highIndex + 2);
            }
            if (comparisonResult == 0) {
                return highIndex;
            }
        }
        while (lowIndex <= highIndex) {
            int middleIndex = (lowIndex + highIndex) / 2;
            int comparisonResult = key.compareTo(((ArrayMapEntry) entries.get(middleIndex)).key);
            if (comparisonResult < 0) {
                highIndex = middleIndex - 1;
            } else if (comparisonResult <= 0) {
                return middleIndex;
            } else {
                lowIndex = middleIndex + 1;
            }
        }
        return -(lowIndex + 1);
    }

    public final void checkMutable() {
        if (!immutable) {
            return;
        }
        ErrorReporter.reportUnsupported();
    }

    public final Map.Entry entryAt(int index) {
        return (Map.Entry) entries.get(index);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!hashMap.isEmpty()) {
            hashMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key that is not Comparable fails here with ClassCastException.
        Comparable comparableKey = (Comparable) key;
        return (binarySearch(comparableKey) >= 0) || hashMap.containsKey(comparableKey);
    }

    public final Set hashEntrySet() {
        return (Set) (hashMap.isEmpty() ? Collections.emptySet() : hashMap.entrySet());
    }

    /**
     * Replaces an empty overflow map that is not already a TreeMap, such as the empty map set by
     * empty(), with a new TreeMap, and sets descendingMap to its reversed view.
     */
    public final SortedMap ensureTreeMap() {
        checkMutable();
        if (hashMap.isEmpty() && !(hashMap instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            hashMap = treeMap;
            descendingMap = treeMap.descendingMap();
        }
        return (SortedMap) hashMap;
    }

    @Override
    public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new MapEntrySet(this, 2);
        }
        return entrySetView;
    }

    /**
     * Fast path for two maps of this type. When the sizes match and the list sizes match, entries
     * are compared by position, and the overflow maps are compared only when some entries live
     * there. Unequal list lengths fall back to comparing entry sets.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap otherMap = (SortedArrayMap) obj;
        int size = size();
        if (size == otherMap.size()) {
            int entriesSize = entries.size();
            if (entriesSize != otherMap.entries.size()) {
                return entrySet().equals(otherMap.entrySet());
            }
            for (int i = 0; i < entriesSize; i++) {
                if (!entryAt(i).equals(otherMap.entryAt(i))) {
                    return false;
                }
            }
            return (entriesSize == size) || hashMap.equals(otherMap.hashMap);
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int index = binarySearch(comparableKey);
        if (index >= 0) {
            return ((ArrayMapEntry) entries.get(index)).value;
        }
        return hashMap.get(comparableKey);
    }

    public final Object insert(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return ((ArrayMapEntry) entries.get(index)).setValue(value);
        }
        checkMutable();
        // empty() installs an immutable empty list, so it is swapped for an ArrayList before the
        // first add.
        if (entries.isEmpty()) {
            if (!(entries instanceof ArrayList)) {
                entries = new ArrayList(16);
            }
        }
        int insertionIndex = -(index + 1);
        // A key that sorts after all 16 list slots goes straight to the overflow map. Otherwise a
        // full list gives up its last and largest entry to make room. For example, with 16 entries
        // and insertion index 3, entry 15 moves to the TreeMap and the new entry lands at 3.
        if (insertionIndex >= 16) {
            return ensureTreeMap().put(key, value);
        }
        // The array holds at most 16 entries; the last one moves to the tree map
        if (entries.size() == 16) {
            ArrayMapEntry lastEntry = (ArrayMapEntry) entries.remove(15);
            ensureTreeMap().put(lastEntry.key, lastEntry.value);
        }
        entries.add(insertionIndex, new ArrayMapEntry(this, key, value));
        return null;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int n = entries.size();
        for (int i = 0; i < n; i++) {
            hashCode += ((ArrayMapEntry) entries.get(i)).hashCode();
        }
        if (hashMap.size() > 0) {
            hashCode += hashMap.hashCode();
        }
        return hashCode;
    }

    /**
     * Refills the list from the overflow map's smallest entry. Appending it at the end keeps the
     * list sorted, because every overflow key is larger than every list key.
     */
    public final Object removeAt(int index) {
        checkMutable();
        ArrayMapEntry entryToRemove = (ArrayMapEntry) entries.remove(index);
        Object removedValue = entryToRemove.value;
        if (!hashMap.isEmpty()) {
            Iterator iterator = ensureTreeMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            List list = entries;
            Comparable comparableKey = (Comparable) entry.getKey();
            Object value = entry.getValue();
            list.add(new ArrayMapEntry(this, comparableKey, value));
            iterator.remove();
        }
        return removedValue;
    }

    @Override
    public final Object put(Object key, Object value) {
        return insert((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparableKey = (Comparable) key;
        int index = binarySearch(comparableKey);
        if (index >= 0) {
            return removeAt(index);
        }
        // The key is not in the list and there are no overflow entries, so nothing is removed and
        // null is returned.
        if (hashMap.isEmpty()) {
            return null;
        }
        return hashMap.remove(comparableKey);
    }

    @Override
    public final int size() {
        return entries.size() + hashMap.size();
    }
}

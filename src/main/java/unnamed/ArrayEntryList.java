/*
 * Presents a PackedEntryMap as a read-only indexed list of entries, reading pair i from its flat
 * array at slot 2i for the key and 2i+1 for the value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ArrayEntryList extends IndexedListBase {
    public final PackedEntryMap source;

    public ArrayEntryList(PackedEntryMap source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        PackedEntryMap source = this.source;
        // The index is checked against source.size, the number of pairs; for size 3, index 2 reads
        // slots 4 and 5.
        LogHelper.checkElementIndex(index, source.size);
        Object[] array = source.array;
        // keys and values are stored alternately
        Object key = array[index + index];
        // A null key or value throws instead of producing an entry holding null.
        Objects.requireNonNull(key);
        Object value = array[index + index + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return source.size;
    }
}

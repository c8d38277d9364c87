/*
 * A map from long keys to values kept in parallel arrays whose first size keys must be ascending.
 * indexOfKey binary-searches them. insert builds a new map rather than changing this one, dropping
 * null-valued entries and placing the new pair in key order.
 */
package unnamed;

public final class LongKeyArrayMap {
    public final long[] keys;
    public final int size;
    public final Object[] values;

    public LongKeyArrayMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    public final int indexOfKey(long key) {
        int size = this.size;
        // An empty map returns -1, meaning insertion point 0.
        int lo = 0, hi = size - 1;
        if (hi == -1) {
            return -1;
        }
        long[] keys = this.keys;
        if (hi != 0) {
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                long diff = keys[mid] - key;
                if (diff < 0L) {
                    lo = mid + 1;
                } else if (diff <= 0L) {
                    return mid;
                } else {
                    hi = mid - 1;
                }
            }
            // A miss returns -(insertion point + 1). For keys [10,20,30] and key 25: mid 1 is 20,
            // so lo becomes 2; mid 2 is 30, so hi becomes 1; the result is -3.
            return -(lo + 1);
        }
        long midValue = keys[0];
        if (midValue == key) {
            return 0;
        }
        // The single-key shortcut follows the same encoding. For keys [10], key 5 gives -1 and key
        // 15 gives -2.
        return midValue > key ? -1 : -2;
    }

    public final LongKeyArrayMap insert(Object newValue, long newKey) {
        Object[] values = this.values;
        // The count covers non-null values across the whole values array, not just the first size
        // slots, plus one for the new entry.
        int size = 1; // includes the new entry
        for (Object v : values) {
            if (v != null) size++;
        }
        long[] newKeys = new long[size];
        Object[] newValues = new Object[size];
        int outputIndex = 0;
        if (size > 1) {
            int i = 0;
            while (outputIndex < size && i < this.size) {
                long key = this.keys[i];
                Object value = this.values[i];
                // The first larger key places the new entry and stops, with i still at that key.
                // An equal key is not larger, so an existing entry with the same key stays and the
                // new one lands after it.
                if (key > newKey) {
                    newKeys[outputIndex] = newKey;
                    newValues[outputIndex] = newValue;
                    outputIndex++;
                    break;
                }
                if (value != null) {
                    newKeys[outputIndex] = key;
                    newValues[outputIndex] = value;
                    outputIndex++;
                }
                i++;
            }
            // reached the end without placing the new entry: it goes last
            if (i == this.size) {
                newKeys[size - 1] = newKey;
                newValues[size - 1] = newValue;
            } else {
                // The rest of the entries are copied from i onward, skipping null values. For keys
                // [10,20,30] with values [a,null,c], inserting 15 gives [10,15,30].
                while (outputIndex < size) {
                    long key = this.keys[i];
                    Object value = this.values[i];
                    if (value != null) {
                        newKeys[outputIndex] = key;
                        newValues[outputIndex] = value;
                        outputIndex++;
                    }
                    i++;
                }
            }
        } else {
            // When no non-null values exist, the map holds only the new entry.
            newKeys[0] = newKey;
            newValues[0] = newValue;
        }
        return new LongKeyArrayMap(size, newKeys, newValues);
    }
}

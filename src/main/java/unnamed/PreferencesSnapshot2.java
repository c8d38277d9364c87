/*
 * Immutable snapshot of preference values stored as byte arrays by key. applyChanges copies the
 * current map, drops removed keys and encodes each update: a Long becomes 8 big-endian bytes, a
 * String becomes UTF-8, and a byte array is copied. It returns this same snapshot when nothing
 * changed, or else a new one. Equality compares byte contents key by key, and the hash is computed
 * lazily and cached.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PreferencesSnapshot2 implements PreferencesState {

    public static final PreferencesSnapshot2 EMPTY = new PreferencesSnapshot2(Collections.<String, byte[]>emptyMap());
    public final Map entries;
    public int hash;

    public PreferencesSnapshot2(Map<String, byte[]> prefValues) {
        // The map is wrapped as a read-only view; applyChanges passes in a fresh map and does not
        // touch it afterwards.
        this.entries = Collections.unmodifiableMap(prefValues);
    }

    /**
     * Maps count as equal when their sizes match and every key of first maps to an equal byte
     * array in second. A key missing from second looks up as null, which Arrays.equals treats as
     * different from any non-null array.
     */
    public static boolean sameContents(Map<String, byte[]> first, Map<String, byte[]> second) {
        if (first.size() != second.size()) {
            return false;
        } else {
            Iterator<Map.Entry<String, byte[]>> iter = first.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, byte[]> entry = iter.next();
                if (!Arrays.equals(entry.getValue(), second.get(entry.getKey()))) {
                    return false;
                }
            }

            return true;
        }
    }

    public final PreferencesSnapshot2 applyChanges(PreferencesEdit prefEdit) {
        Map<String, byte[]> currentValues = this.entries;
        Map<String, byte[]> prefValues = new HashMap(currentValues);

        // Removals run before updates, so a key that is both removed and updated ends up with the
        // update's value.
        Iterator<String> keyIterator = Collections.unmodifiableList(new ArrayList(prefEdit.removedKeys)).iterator();
        while (keyIterator.hasNext()) {
            prefValues.remove(keyIterator.next());
        }

        Map<String, Object> updates = new HashMap(prefEdit.updates);

        Iterator<Map.Entry<String, Object>> iterator = updates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> update = iterator.next();
            Object updateValue = update.getValue();
            // Byte array updates are copied, so later changes to the caller's arrays do not reach
            // the snapshot.
            if (updateValue instanceof byte[]) {
                byte[] bytes = (byte[]) updateValue;
                update.setValue(Arrays.copyOf(bytes, bytes.length));
            }
        }

        iterator = Collections.unmodifiableMap(updates).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            byte[] cachedValue;

            if (value instanceof Long) {
                // ByteBuffer writes big-endian, so 1L becomes seven zero bytes followed by a
                // single 1.
                cachedValue = ByteBuffer.allocate(8).putLong((Long) value).array();
            } else if (value instanceof String) {
                cachedValue = ((String) value).getBytes(StandardCharsets.UTF_8);
            } else {
                // Any other value type is logged, and the whole edit returns null; the partly
                // built map is discarded.
                if (!(value instanceof byte[])) {
                    Logger4.logUnsupported();
                    return null;
                }

                cachedValue = (byte[]) value;
            }

            prefValues.put(key, cachedValue);
        }

        // When the contents match, the existing snapshot is returned, so an edit that changes
        // nothing creates no new object.
        if (sameContents(currentValues, prefValues)) {
            return this;
        }
        return new PreferencesSnapshot2(prefValues);
    }

    @Override
    public final boolean equals(Object thatAsObject) {
        if (this == thatAsObject) {
            return true;
        } else if (thatAsObject != null && PreferencesSnapshot2.class == thatAsObject.getClass()) {
            Map thatValues = ((PreferencesSnapshot2) thatAsObject).entries;
            return sameContents(this.entries, thatValues);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hash;
        // Zero doubles as "not yet computed". A snapshot whose real hash is 0, such as EMPTY (a
        // sum over no entries), recomputes on every call, and the result is the same each time.
        if (hashCode == 0) {
            Iterator entryIterator = entries.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String key = (String) entry.getKey();
                // Each entry adds its key hash XOR its content hash. Because addition is
                // order-free, the total does not depend on map iteration order.
                hashCode += key.hashCode() ^ Arrays.hashCode((byte[]) entry.getValue());
            }

            this.hash = hashCode;
        }

        return hashCode;
    }

}

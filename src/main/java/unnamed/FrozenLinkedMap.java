/*
 * Insertion-ordered map that can be frozen. Every mutating call first checks the mutable flag, and
 * null keys and values are rejected. Equality and hashing compare byte-array values by content, so
 * maps holding equal arrays match.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {
    /**
     * Shared empty instance, frozen in the static block, so any change to it is reported.
     */
    public static final FrozenLinkedMap EMPTY;
    public boolean mutable;

    static {
        FrozenLinkedMap empty = new FrozenLinkedMap();
        empty.mutable = false;
        EMPTY = empty;
    }

    public FrozenLinkedMap() {
        mutable = true;
    }

    /**
     * This constructor leaves mutable at its default of false, so the copy starts frozen.
     */
    public FrozenLinkedMap(Map map) {
        super(map);
    }

    /**
     * Byte arrays hash by content: the hash is seeded with the length, then each byte gives
     * hash*31+b, so {1,2} goes 2, 63, 1955. A result of 0 becomes 1. ImmutableMarker values are
     * reported and hash to 0, and a null value throws.
     */
    public static int computeHash(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            int hash = bytes.length;
            Charset charset = Charsets2.UTF_8;
            for (byte b : bytes) {
                hash = hash * 31 + b;
            }
            return hash == 0 ? 1 : hash;
        } else if (value instanceof ImmutableMarker) {
            ErrorReporter.report();
            return 0;
        } else {
            return value.hashCode();
        }
    }

    /**
     * clear, put, putAll and remove all call this first, so a frozen map is reported before its
     * contents change.
     */
    public final void checkMutable() {
        if (!mutable) {
            ErrorReporter.report();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            if (this == otherMap) {
                return true;
            }
            if (size() != otherMap.size()) {
                return false;
            }
            // Byte-array pairs compare with Arrays.equals; everything else compares with equals on
            // this map's value.
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!otherMap.containsKey(entry.getKey())) {
                    return false;
                }
                Object myValue = entry.getValue();
                Object otherValue = otherMap.get(entry.getKey());
                if (myValue instanceof byte[] && otherValue instanceof byte[]) {
                    if (!Arrays.equals((byte[]) myValue, (byte[]) otherValue)) {
                        return false;
                    }
                } else if (!myValue.equals(otherValue)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Sums key hash XOR value hash over the entries, so the result does not depend on
            // order and agrees with equals for byte-array contents.
            hash += computeHash(entry.getKey()) ^ computeHash(entry.getValue());
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = Charsets2.UTF_8;
        // getClass makes a null key or value throw NullPointerException before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked for nulls before any is copied, so a null fails without partly
        // filling the map.
        for (Object key : map.keySet()) {
            Charset charset = Charsets2.UTF_8;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}

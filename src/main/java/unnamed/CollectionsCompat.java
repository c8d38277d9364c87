/*
 * Collection helpers: a presized list, immutable snapshots of lists and maps with cheaper forms
 * for zero or one entry, a list wrapped with a function, and a UTF-8 byte test.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public abstract class CollectionsCompat {
    public static ArrayList newArrayListOf(final Object... elements) {
        final int length = elements.length;
        ped.b(length, "arraySize");
        final long n = length;
        // Capacity is 5 + n + n/10 passed through mx5.e; 20 elements give 5 + 20 + 2 = 27.
        final ArrayList list = new ArrayList(mx5.e(5L + n + n / 10));
        Collections.addAll(list, elements);
        return list;
    }

    public static final List toImmutableList(final ArrayList c) {
        final int size = c.size();
        // Zero elements give the shared ip3.a, one gives a singleton of CollectionsKt.I(c), and
        // more give an unmodifiable copy that later changes to c do not reach.
        return (size != 0) ? ((size != 1) ? Collections.unmodifiableList(new ArrayList<Object>(c)) : Collections.singletonList(CollectionsKt.I(c))) : ip3.a;
    }

    public static final Map toImmutableMap(final Map map) {
        final int size = map.size();
        Map singletonMap;
        if (size != 0) {
            if (size != 1) {
                // The LinkedHashMap copy keeps the source map's iteration order.
                singletonMap = Collections.unmodifiableMap((Map<?, ?>)new LinkedHashMap<Object, Object>((Map<?, ?>)map));
            }
            else {
                final Map.Entry entry = (Map.Entry)CollectionsKt.H((Iterable)map.entrySet());
                singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        }
        else {
            final jp3 empty = jp3.a;
            empty.getClass();
            singletonMap = empty;
        }
        return singletonMap;
    }

    public static AbstractList transformList(final List list, final hi4 function) {
        AbstractList list2;
        if (list instanceof RandomAccess) {
            list2 = new hf6(list, function);
        } else {
            list2 = new if6(list, function);
        }
        return list2;
    }

    public static boolean isNotUtf8Continuation(final byte b) {
        // UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 when read as signed, so 0xBF gives
        // false while 0xC0 (-64) and 'A' (65) give true.
        return b > -65;
    }
}

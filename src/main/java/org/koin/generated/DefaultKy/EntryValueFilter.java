/*
 * Maps a Map.Entry to its value when that value is an ElkRootData and to null otherwise, so
 * matching values can be picked out of a map.
 */
package org.koin.generated.DefaultKy;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EntryValueFilter extends Lambda implements Function1 {

    public static final EntryValueFilter INSTANCE = new EntryValueFilter();

    public EntryValueFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Map.Entry entry = (Map.Entry) p1;
        entry.getClass();
        Object value = entry.getValue();
        // Example: an entry whose value is a String yields null.
        return value instanceof ElkRootData ? (ElkRootData) value : null;
    }
}

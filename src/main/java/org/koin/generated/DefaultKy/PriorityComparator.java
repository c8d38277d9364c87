/*
 * Orders ActionHandler objects by priority, passing second before first to compareInts so the
 * result reverses that helper's order.
 */
package org.koin.generated.DefaultKy;

import java.util.Comparator;

import unnamed.ComparisonUtils;

public final class PriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonUtils.compareInts(((ActionHandler) second).priority, ((ActionHandler) first).priority);
    }
}

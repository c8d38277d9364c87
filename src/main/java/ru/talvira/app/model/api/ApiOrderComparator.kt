/*
 * Sorts orders so that those with a changed cart count or price, or that have expired, come first,
 * then ready ones, then the rest by creation time.
 */
package ru.talvira.app.model.api

object ApiOrderComparator : Comparator<ApiOrder> {

    override fun compare(o1: ApiOrder, o2: ApiOrder): Int {
        val o1HasIssue = o1.status.isCartCountChanged || o1.status.isCartPriceChanged || o1.isExpired
        val o2HasIssue = o2.status.isCartCountChanged || o2.status.isCartPriceChanged || o2.isExpired
        // Issues are checked before readiness, so an expired order sorts ahead of a ready order
        // that has no issue.
        if (o1HasIssue && !o2HasIssue) return -1
        if (!o1HasIssue && o2HasIssue) return 1
        if (o1.status.isReady && !o2.status.isReady) return -1
        if (!o1.status.isReady && o2.status.isReady) return 1

        // Orders with the same flags fall back to ascending createdAt order.
        return o1.createdAt.compareTo(o2.createdAt)
    }
}

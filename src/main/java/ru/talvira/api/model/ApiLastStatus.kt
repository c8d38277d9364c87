/*
 * Holds last update times for cart, orders, profile and feed, plus order flags and active order
 * count.
 */
package ru.talvira.api.model

data class ApiLastStatus(
    val lastCartUpdate: Long,
    val lastOrderUpdate: Long,
    val lastProfileUpdate: Long,
    val hasOrders: Boolean,
    val hasCompletedOrders: Boolean,
    val activeOrdersCount: Int,
    val lastFeedCreatedAt: Long,
    val lastFeedViewedAt: Long
)

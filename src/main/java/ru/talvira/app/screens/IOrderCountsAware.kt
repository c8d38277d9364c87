/*
 * Callback contract through which implementers receive updated ApiOrderCounters values.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiOrderCounters

interface IOrderCountsAware {
    fun updateOrderCounts(ordersCount: ApiOrderCounters)
}

/*
 * Order predicate that keeps only orders whose isShipping flag is true.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.model.Order

internal object DeliveryOrderFilter : (Order) -> Boolean {
    override fun invoke(order: Order): Boolean = order.isShipping
}

/*
 * Order predicate that keeps only orders whose isPickup flag is true.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.model.Order

internal object PickupOrderFilter : (Order) -> Boolean {
    override fun invoke(order: Order): Boolean = order.isPickup
}

/*
 * An order predicate that accepts every order, so filtering with it keeps the whole list.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.model.Order

internal object OrderListScreenRefillContent1Filter1 : (Order) -> Boolean {
    override fun invoke(order: Order): Boolean {
        return true
    }
}

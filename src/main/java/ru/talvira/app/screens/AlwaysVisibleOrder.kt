/*
 * Predicate that returns true for every OrderDetails, so no order is ever excluded.
 */
package ru.talvira.app.screens

import unnamed.OrderDetails

private object AlwaysVisibleOrder : (OrderDetails) -> Boolean {
    override fun invoke(p1: OrderDetails): Boolean = true
}

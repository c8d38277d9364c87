package ru.talvira.app.screens

import ru.talvira.app.screens.home.OrderDetails

/**
 * Accepts every order, so this filter never removes one.
 */
private object AlwaysVisibleOrder : (OrderDetails) -> Boolean {
    override fun invoke(p1: OrderDetails): Boolean = true
}

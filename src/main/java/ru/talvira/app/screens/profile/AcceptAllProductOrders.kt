/*
 * Predicate over ApiProductOrder that returns true for every order, so nothing is filtered out.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiProductOrder

object AcceptAllProductOrders: (ApiProductOrder) -> Boolean {
    override fun invoke(order: ApiProductOrder): Boolean {
        return true
    }
}

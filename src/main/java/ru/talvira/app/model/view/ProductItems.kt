/*
 * Maps API product summaries to ProductItem wrappers, one per element, keeping order.
 */
package ru.talvira.app.model.view

import ru.talvira.api.model.ApiProductSummary

fun List<ApiProductSummary>.toProductItems() = map {
    ProductItem(it)
}

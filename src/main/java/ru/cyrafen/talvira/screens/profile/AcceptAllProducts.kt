/*
 * Supplies a product predicate that returns true for every product, so nothing is filtered out.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.model.ProductInfo

/**
 * Предикат, принимающий любой товар.
 */
internal object AcceptAllProducts : ((ProductInfo) -> Boolean) {
    override fun invoke(product: ProductInfo) = true
}

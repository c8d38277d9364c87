/*
 * Pairs a local product's details with its matching API cart entry.
 */
package ru.talvira.app.model.storable

import ru.talvira.api.model.ApiCartItem
import ru.talvira.app.model.local.ProductInfo

/**
 * Equality and hashing use both properties, as for any data class.
 */
data class CartElement(
        val product: ProductInfo,
        val cartItem: ApiCartItem
)

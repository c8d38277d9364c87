/*
 * Holds a cart: product details by id plus the request items, with totalAmount summed once at
 * construction. equals and hashCode compare both collections, so carts with equal contents are
 * equal; EMPTY has no products and totalAmount zero.
 */
package ru.talvira.app.screens.pharmacies

import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.storable.Storable

// Корзина для аптек
class MapCart(
    val products: Map<Long, ProductInfo>,
    val requestItems: List<ApiCartRequestItem>
) : Storable {

    companion object {
        @JvmField
        val EMPTY = MapCart(mapOf(), listOf())
    }

    val totalAmount: Int

    init {
        // Adds every request item's count, e.g. counts 2 and 3 give 5; an empty list gives 0.
        var totalAmount = 0
        requestItems.forEach {
            totalAmount += it.count
        }
        this.totalAmount = totalAmount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapCart) return false

        if (products != other.products) return false
        if (requestItems != other.requestItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + requestItems.hashCode()
        return result
    }

    override fun toString(): String =
        "MapCart(products=$products, requestItems=$requestItems)"
}

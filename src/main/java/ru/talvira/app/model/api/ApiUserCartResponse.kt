/*
 * Models a cart response and derives lookups and request payloads from its cart list. getProduct,
 * asRequestCart, productIds and isCartEmpty all read only cart, and the three properties rebuild
 * their result on each access. API_RETURN_TYPE lets Gson parse the response inside its ApiResponse
 * wrapper.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiUserCartResponse(
    val cart: List<ApiCartProduct>,
    val cartId: String,
    val cityId: Long,
    val isDeliveryAvailable: Boolean,
    val isDeliveryPossible: Boolean,
    val isDeliveryCourierAvailable: Boolean,
    val missingProducts: List<ApiCartProduct>,
    val pharmacyCountDelivery: ApiPharmacyCount?,
    val pharmacyCountPickUp: ApiPharmacyCount?,
    val cartContext: ApiCartContextResponse?,
    val result: Boolean,
    val lastCartUpdate: Long,
    val hasCompletePickUp: Boolean,
    val productPrices: List<ApiProductPrice>
) {
    /**
     * If an ID appears more than once, the first entry is returned; if there is no match, the
     * result is null.
     */
    fun getProduct(id: Long): ApiCartProduct? =
        cart.firstOrNull { it.product.productId == id }

    val asRequestCart: Array<ApiCartRequestItem>
        get() = cart.map { ApiCartRequestItem(it.product.productId, it.count) }.toTypedArray()

    val productIds: LongArray
        get() = cart.map { it.product.productId }.toLongArray()

    val isCartEmpty get() = cart.isEmpty()

    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiUserCartResponse>>() {}
    }
}

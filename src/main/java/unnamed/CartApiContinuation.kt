/*
 * Wraps three backend calls sent through the client's cache store, each as a method name plus
 * named parameter pairs. These are a paged promotions query, a cart context update followed by a
 * cart sync, and a favorite-pharmacy option change. The last two return null when the store yields
 * no response wrapper.
 */
package unnamed

import ru.talvira.api.model.ApiCartContext
import ru.talvira.api.model.ApiCartOptions
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.Call
import ru.talvira.app.api.ApiClient
import ru.talvira.app.api.ContextSetter

/**
 * A null partnerId or pageSize is still passed as a named pair, with a null value.
 */
internal suspend fun loadPromotions(api: ApiClient, cityId: Long, partnerId: Long?, page: Int, pageSize: Int?) = api.cacheStore.executeRequest(
    arrayOf(),
    PromotionsTypeRef(),
    "promotions.Get",
    arrayOf(
        kotlin.Pair("cityId", cityId),
        kotlin.Pair("partnerId", partnerId),
        kotlin.Pair("page", page),
        kotlin.Pair("pageSize", pageSize)
    )
)

internal suspend fun setCartContext(api: ApiClient, cartId: String, setter: ContextSetter, cityId: Long): Call? {
    val cartOptions: ApiCartOptions = ApiClient.defaultCartOptions()
    val userCartResponse: ApiUserCartResponse? = api.session.userCartResponse()
    // With no cart response in the session the setter receives null and must build the context
    // itself.
    val cartContext: ApiCartContext = setter.apply(userCartResponse?.cartContext)
    val deliveryPaymentLimit: Long = api.getDeliveryPaymentLimit()
    val le = api.cacheStore.executeRequest(
        arrayOf(),
        UserCartResponseHolder(),
        "cart.SetContext",
        arrayOf(
            kotlin.Pair("cartId", cartId),
            kotlin.Pair("cityId", cityId),
            kotlin.Pair("cartContext", cartContext),
            kotlin.Pair("options", cartOptions),
            kotlin.Pair("deliveryType", deliveryPaymentLimit)
        )
    ) as ApiResponseWrapper? ?: return null
    // The set-context response is handed to syncCart, and that result, not the raw response, is
    // returned.
    return api.syncCart(le, null) as Call?
}

internal suspend fun setFavoritePharmacy(api: ApiClient, pharmacyId: Long, pickupOnly: Boolean?): ApiResponseWrapper? {
    val le = api.cacheStore.executeRequest(
        arrayOf(),
        RawResponseType(),
        "profile.SetFavoritePharmacyOptions",
        arrayOf(
            kotlin.Pair("pharmacyId", pharmacyId),
            kotlin.Pair("options", mapOf(kotlin.Pair("pickupOnly", pickupOnly)))
        )
    ) as ApiResponseWrapper? ?: return null
    // An empty body triggers a product-id reload for the session's user, but the response is
    // returned unchanged either way.
    if (le.body == null) {
        api.getProductIds(api.session.userId())
    }
    return le
}

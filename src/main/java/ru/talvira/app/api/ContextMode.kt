package ru.talvira.app.api

import ru.talvira.api.model.ApiCartContext
import ru.talvira.api.model.ApiCartContextPharmacies
import ru.talvira.api.model.ApiCartContextResponse

enum class ContextMode(
    // Builds the cart context for this mode from the server response
    private val contextCleaner: (ApiCartContextResponse) -> ApiCartContext,
    private val noDeliveryContext: Boolean = false
) {
    /**
     * Region is the only mode that keeps the server context unchanged.
     */
    Region(contextCleaner = { ctx -> ctx.toCartContext() }),
    /**
     * Favorite modes drop pharmacy context and force delivery off.
     */
    SingleFavorite(contextCleaner = { ctx ->
        ctx.toCartContextWith(pharmacies = ApiCartContextPharmacies.NO_CONTEXT, isDeliveryAllowed = false)
    }, noDeliveryContext = true),
    AllFavorites(contextCleaner = { ctx ->
        ctx.toCartContextWith(pharmacies = ApiCartContextPharmacies.NO_CONTEXT, isDeliveryAllowed = false)
    }, noDeliveryContext = true),
    City(contextCleaner = { ctx -> ctx.toCartContextWith(clientPoint = null) }),
    /**
     * Partner keeps the delivery flag of the response yet reports isNoDelivery.
     */
    Partner(contextCleaner = { ctx -> ctx.toCartContextWith(deliveryCity = null) }, noDeliveryContext = true);

    /**
     * Always the inverse of isNoDelivery.
     */
    val isDeliveryAllowed get() = !noDeliveryContext
    val isNoDelivery get() = noDeliveryContext
}

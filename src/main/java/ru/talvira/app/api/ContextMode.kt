package ru.talvira.app.api

import ru.talvira.api.model.ApiCartContext
import ru.talvira.api.model.ApiCartContextPharmacies
import ru.talvira.api.model.ApiCartContextResponse

enum class ContextMode(
    // Builds the cart context for this mode from the server response
    val contextCleaner: (ApiCartContextResponse) -> ApiCartContext,
    private val noDeliveryContext: Boolean = false
) {
    /**
     * Region is the only mode that keeps the server context unchanged.
     */
    Region(contextCleaner = { ctx -> ctx.toCartContext() }),
    /**
     * Favorite modes drop the pharmacy selection and favorites search; delivery is off through
     * noDeliveryContext.
     */
    SingleFavorite(contextCleaner = { ctx ->
        ctx.toCartContext(pharmacies = ApiCartContextPharmacies.NO_CONTEXT, useFavorites = false)
    }, noDeliveryContext = true),
    AllFavorites(contextCleaner = { ctx ->
        ctx.toCartContext(pharmacies = ApiCartContextPharmacies.NO_CONTEXT, useFavorites = false)
    }, noDeliveryContext = true),
    City(contextCleaner = { ctx -> ctx.toCartContext(geoObjectId = null) }),
    /**
     * Partner keeps the delivery flag of the response yet reports isNoDelivery.
     */
    Partner(contextCleaner = { ctx -> ctx.toCartContext(partnerId = null) }, noDeliveryContext = true);

    /**
     * Always the inverse of isNoDelivery.
     */
    val isDeliveryAllowed get() = !noDeliveryContext
    val isNoDelivery get() = noDeliveryContext
}

/*
 * Response form of the cart context, which adds favorite pharmacy ids and the resolved geo object
 * to the request fields.
 */
package ru.talvira.app.model.api

data class ApiCartContextResponse(
    val pharmacies: ApiCartContextPharmaciesResponse?,
    val useFavorites: Boolean?,
    val activeFavoritePharmacyIds: Set<Long>,
    val geoObjectId: Long?,
    val geoObject: ApiGeoObject?,
) {
    /**
     * Each argument defaults to this response's value, so callers pass only what changes;
     * activeFavoritePharmacyIds and geoObject are never carried over.
     */
    fun toRequest(
        pharmacies: ApiCartContextPharmacies? = this.pharmacies?.asRequest,
        useFavorites: Boolean? = this.useFavorites,
        geoObjectId: Long? = this.geoObjectId,
    ) = ApiCartContext(
        pharmacies = pharmacies,
        useFavorites = useFavorites,
        geoObjectId = geoObjectId,
    )
}

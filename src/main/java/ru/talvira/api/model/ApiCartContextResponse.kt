/*
 * Returned cart context: the request fields, plus geo object and partner models and a non-null set
 * of active favorite pharmacy ids.
 */
package ru.talvira.api.model

data class ApiCartContextResponse(
    val pharmacies: ApiCartContextPharmaciesResponse?,
    val useFavorites: Boolean?,
    val activeFavoritePharmacyIds: Set<Long>,
    val geoObjectId: Long?,
    val geoObject: ApiGeoObject?,
    val partnerId: Long?,
    val partner: ApiPartner?,
    val uncheckedProductIds: Set<Long>?,
)

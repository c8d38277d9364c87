/*
 * Cart context request data in which every field is optional and defaults to null.
 */
package ru.talvira.api.model

data class ApiCartContext(
    val pharmacies: ApiCartContextPharmacies? = null,
    val useFavorites: Boolean? = null,
    val geoObjectId: Long? = null,
    val partnerId: Long? = null,
    val uncheckedProductIds: Set<Long>? = null,
)

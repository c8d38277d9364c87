/*
 * Pharmacy review query; cityId defaults to the default city, other fields to null.
 */
package ru.talvira.app.model.api

data class ApiPharmacyReviewSearch(
    val cityId: Long = ApiCity.DEFAULT_CITY.cityId,
    val partnerId: Long? = null,
    val pharmacyId: Long? = null,
    val sorting: String? = null,
    val sortingIsAsc: Boolean? = null
)

/*
 * Describes one delivery option with its provider, price, terms, delivery types and served cities.
 */
package ru.talvira.app.model.api

/**
 * Only the three terms fields are nullable.
 */
data class ApiDeliveryListItem(
    val provider: ApiProvider,
    val price: Int,
    val terms: String?,
    val termsDetails: String?,
    val termsLink: String?,
    val deliveryTypes: ApiDeliveryTypeList,
    val cities: List<String>
)

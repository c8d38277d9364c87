/*
 * Address suggestion with delivery availability, street, number and city id; unlike
 * ApiSuggestAddress, every field here is non-null.
 */
package ru.talvira.api.model

data class ApiSuggestAddressDelivery(
    val fullTitle: String,
    val isDeliveryAvailable: Boolean,
    val number: String,
    val street: String,
    val subtitle: String,
    val title: String,
    val type: String,
    val cityId: Long,
    val latitude: Double,
    val longitude: Double
)

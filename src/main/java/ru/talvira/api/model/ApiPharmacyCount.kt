/*
 * Carries an active flag and a count, delivery availability flags, nullable delivery text and
 * Float price figures.
 */
package ru.talvira.api.model

data class ApiPharmacyCount(
    val active: Boolean,
    val count: Int,
    val deliveryAtText: String?,
    val isDeliveryAvailable: Boolean,
    val isDeliveryCourierAvailable: Boolean,
    val pharmacyMinPrice: Float,
    val priceMax: Float,
    val priceMin: Float,
    val deliveryMinPrice: Float
)

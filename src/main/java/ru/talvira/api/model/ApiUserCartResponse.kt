/*
 * Holds a user's cart: its products, disabled and missing products, prices, delivery and pickup
 * flags, and optional pharmacy counts and product groups.
 */
package ru.talvira.api.model

/**
 * As a data class, equals and copy cover all eighteen properties, and the lists compare by
 * content.
 */
data class ApiUserCartResponse(
    val cart: List<ApiCartProduct>,
    val disabledProducts: List<ApiCartDisabledProduct>,
    val cartId: String,
    val cityId: Long,
    val isDeliveryAvailable: Boolean,
    val isDeliveryPossible: Boolean,
    val isPickupAvailable: Boolean,
    val isDeliveryCourierAvailable: Boolean,
    val missingProducts: List<ApiCartProduct>,
    val pharmacyCountDelivery: ApiPharmacyCount?,
    val pharmacyCountPickUp: ApiPharmacyCount?,
    val cartContext: ApiCartContextResponse?,
    val result: Boolean,
    val lastCartUpdate: Long,
    val hasCompletePickUp: Boolean,
    val productPrices: List<ApiProductPrice>,
    val pickupProducts: ApiCartProducts?,
    val deliveryProducts: ApiCartProducts?
)

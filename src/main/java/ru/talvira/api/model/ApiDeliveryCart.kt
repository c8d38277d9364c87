/*
 * Bundles a delivery option with its cart items, an optional notice and a rules-confirmation flag.
 */
package ru.talvira.api.model

data class ApiDeliveryCart(
    val deliveryOption: ApiDeliveryOption,
    val items: List<ApiCartItem>,
    val notice: String?,
    val showRulesConfirmation: Boolean
)

/*
 * Describes one order, whose type string decides pickup or shipping through two derived flags.
 */
package ru.cyrafen.talvira.model

data class Order(
    val orderId: Int,
    val displayOrderId: String,
    val status: OrderStatus,
    val profile: UserInfo,
    val pharmacy: Pharmacy,
    val amount: Float,
    val products: ArrayList<ProductInfo>,
    val createdAt: String,
    val reservationEndsAt: String?,
    val deliveryAt: String,
    val extendedPickup: PharmacyNetwork?,
    val deliveryInfo: DeliveryAddress?,
    val deliveryProvider: PharmacyNetwork?,
    val type: String
) {
    /**
     * True for both pickup and extendedPickup type strings.
     */
    val isPickup: Boolean
        get() = type == "pickup" || type == "extendedPickup"
    /**
     * Only the exact delivery string counts, so an unknown type makes both flags false.
     */
    val isShipping: Boolean
        get() = type == "delivery"
}

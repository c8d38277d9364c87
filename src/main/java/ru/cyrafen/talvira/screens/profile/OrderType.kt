/*
 * Maps an order type string to an `OrderType` whose flags say whether the order is picked up or
 * delivered.
 */
package ru.cyrafen.talvira.screens.profile

enum class OrderType(val pickUp: Boolean, val delivery: Boolean) {
    Unknown(pickUp = false, delivery = false),
    Delivery(pickUp = false, delivery = true),
    Pickup(pickUp = true, delivery = false),
    /**
     * Both pickup variants set `pickUp`, so checking that flag covers extended pickup as well.
     */
    PickupExtended(pickUp = true, delivery = false);

    companion object {
        /**
         * The match is exact and case-sensitive, so a value such as "PICKUP" falls through to
         * `Unknown`.
         */
        fun of(value: String): OrderType {
            return when (value) {
                "pickup" -> Pickup
                "delivery" -> Delivery
                "extendedPickup" -> PickupExtended
                else -> Unknown
            }
        }
    }
}

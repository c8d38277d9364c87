/*
 * Links a pharmacy id to a delivery type and an extended pickup id.
 */
package ru.cyrafen.talvira.model

data class PharmLink(
    val id: Long,
    val deliveryType: String,
    val extendedPickupId: Long
)

/*
 * Groups delivery types under a single city name; each DeliveryInfo carries one such list.
 */
package ru.cyrafen.talvira.model

data class DeliveryTypeList(
    val city: String,
    val types: List<DeliveryType>
)

/*
 * Identifies a delivery provider by id, with the id of its pharmacy network, a title and an image
 * string.
 */
package ru.cyrafen.talvira.model

data class DeliveryProvider(
    val id: Long,
    val pharmacyNetworkId: Long,
    val title: String,
    val image: String
)

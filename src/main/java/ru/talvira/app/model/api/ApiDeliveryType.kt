/*
 * Describes one delivery type with a price and title; its deliveryDate stays a raw String here.
 */
package ru.talvira.app.model.api

data class ApiDeliveryType(
    val deliveryDate: String,
    override val deliveryDateText: String,
    override val deliveryTimeFrom: String?,
    override val deliveryTimeTo: String?,
    val id: Long,
    val price: Float,
    val title: String,
): DeliveryDatable

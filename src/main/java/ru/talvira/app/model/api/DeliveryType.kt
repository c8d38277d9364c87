/*
 * Holds one delivery option's title, price and date, and supplies the date and time text required
 * by DeliveryDatable.
 */
package ru.talvira.app.model.api

data class DeliveryType(
    val id: Long,
    val title: String,
    val price: Float,
    val deliveryDate: String,
    override val deliveryDateText: String,
    override val deliveryTimeFrom: String?,
    override val deliveryTimeTo: String?,
) : DeliveryDatable

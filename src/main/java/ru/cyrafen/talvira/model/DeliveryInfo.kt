/*
 * Holds one provider's delivery offer: a whole-number price, optional terms text and link, the
 * delivery types for one city, and the cities served.
 */
package ru.cyrafen.talvira.model

data class DeliveryInfo(
    val provider: DeliveryProvider,
    val price: Int,
    val terms: String?,
    val termsDetails: String?,
    val termsLink: String?,
    val deliveryTypes: DeliveryTypeList,
    val cities: List<String>
)

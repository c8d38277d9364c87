/*
 * One provider's delivery offer: Int price, optional terms text and link, types and cities.
 */
package ru.talvira.api.model

data class ApiDeliveryListItem(
    val provider: ApiProvider,
    val price: Int,
    val terms: String?,
    val termsDetails: String?,
    val termsLink: String?,
    val deliveryTypes: ApiDeliveryTypeList,
    val cities: List<String>
)

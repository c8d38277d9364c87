/*
 * Describes one media event: category, action, product or order ids, device and UTM fields, all
 * optional.
 */
package ru.talvira.app.model.api

/**
 * Only deviceCategory has a non-null default, "Android"; every other field stays null unless the
 * caller sets it.
 */
data class ApiMediaEvent(
    val category: String? = null,
    val placement: String? = null,
    val fullCategory: String? = null,
    val action: String? = null,
    val productID: Long? = null,
    val productIDs: Collection<Long>? = null,
    val orderID: Long? = null,
    val deviceCategory: String? = "Android",
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null,
    val utmContent: String? = null,
    val referrer: String? = null,
    val page: String? = null,
    val dnt: Boolean? = null
)

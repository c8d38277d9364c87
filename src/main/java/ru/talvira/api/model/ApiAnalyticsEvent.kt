/*
 * Holds one analytics event as a flat set of optional values, with no behaviour of its own beyond
 * what a Kotlin data class generates.
 */
package ru.talvira.api.model

/**
 * Every property is nullable and defaults to null, so a caller can pass just the fields it knows
 * as named arguments. Two events compare equal when all fields match, and copy can derive a
 * variant of an event.
 */
data class ApiAnalyticsEvent(
    val eventAction: String? = null,
    val eventCategory: String? = null,
    val eventObject: String? = null,
    val eventLabel: String? = null,
    val screen: String? = null,
    val previousScreen: String? = null,
    val url: String? = null,
    val referrer: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null,
    val utmContent: String? = null,
    val utmId: String? = null,
    val idfv: String? = null,
    val idfa: String? = null,
    val gaid: String? = null,
    val userId: Long? = null,
    val hasPurchase: Boolean? = null,
    val searchMode: String? = null,
    val userBlockedStatus: Int? = null,
    val geoObjectId: Long? = null,
    val cityId: Long? = null,
    val experimentIds: List<String>? = null,
    val experimentVariants: List<String>? = null,
    val gaClientId: String? = null,
    val gaSessionId: String? = null,
    val ymId: String? = null,
    val appMetricaDeviceId: String? = null,
    val appsFlyerId: String? = null,
    val dnt: Boolean? = null,
    val param1: String? = null,
    val param2: String? = null,
    val param3: String? = null,
    val param4: String? = null,
    val param5: String? = null
)

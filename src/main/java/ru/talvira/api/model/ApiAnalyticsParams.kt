/*
 * Carries optional attribution and tracking values together; each of the twenty fields is a
 * nullable String that defaults to null.
 */
package ru.talvira.api.model

/**
 * Named arguments let a caller set only known values, and copy changes one field while keeping the
 * rest.
 */
data class ApiAnalyticsParams(
    val slickjumpId: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null,
    val utmContent: String? = null,
    val utmId: String? = null,
    val yuid: String? = null,
    val turboapp: String? = null,
    val experimentId: String? = null,
    val experimentVariant: String? = null,
    val widgetUrl: String? = null,
    val deeplinkUrl: String? = null,
    val admitaduid: String? = null,
    val partnerSource: String? = null,
    val page: String? = null,
    val referrer: String? = null,
    val yclid: String? = null,
    val appMetricaDeviceId: String? = null,
    val appsflyerId: String? = null
)

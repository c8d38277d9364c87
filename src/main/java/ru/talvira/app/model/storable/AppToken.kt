/*
 * Bundles optional push tokens and device and advertising identifiers; every field defaults to
 * null.
 */
package ru.talvira.app.model.storable

import androidx.annotation.Keep

@Keep
data class AppToken(
    val fcmToken: String? = null,
    val hmsToken: String? = null,
    val appMetricaDeviceId: String? = null,
    val appsflyerId: String? = null,
    val googleAdvertisingID: String? = null
)

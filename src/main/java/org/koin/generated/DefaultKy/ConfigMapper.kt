/*
 * Turns a raw ConfigModel into a ConfigModel2 for one country code and stand. Per-country values
 * come from maps whose keys are matched case-insensitively against the lowercased code. Each value
 * falls back to a general field in the response and then to a fixed default.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import java.util.Calendar
import java.util.Locale
import sid.sdk.global.models.StandName

val defaultUrl = TextCodec.decodeBase64Safe(StandName.PROM.url)

internal fun mapConfig(response: ConfigModel, countryCode: String, standName: StandName): ConfigModel2 {
    val code = countryCode.lowercase()
    val appName = response.blackList
    val versionData = response.versionData
    val sdkToggles: Set<String> = response.toggles

    // A missing cacheTime becomes 1. A country entry in cacheTimeMap that is absent or not an
    // integer, such as "abc", also falls back to this value.
    val consent_ = response.cacheTime ?: 1
    val apiCacheTime =
        response.cacheTimeMap
            ?.entries
            ?.find { it.key.lowercase() == code }
            ?.value
            ?.toIntOrNull() ?: consent_

    // URL resolution
    val resolvedUrl = response.urlMap?.entries?.find { it.key.lowercase() == code }?.value
        ?: response.fallbackUrl
        ?: defaultUrl

    // A resolved URL that fails URLUtil's validity check is replaced by defaultUrl.
    val validUrl = if (resolvedUrl != defaultUrl && URLUtil.isValidUrl(resolvedUrl)) resolvedUrl else defaultUrl

    val defaults = response.defaults ?: Defaults(ssoOpenIn = response.browserName ?: "browser")

    val externalAllowed = response.hostWhiteListMap?.entries?.find { it.key.lowercase() == code }?.value
        ?: response.flags?.allowExternal
        ?: false

    // Example: code "ru" counts as internal when hostWhiteList holds "RU".
    val isInternal = response.flags?.isInternal == true ||
            response.hostWhiteList.map { it.lowercase() }.contains(code)

    // cacheTime records the moment of mapping in epoch milliseconds, not the response's own
    // cacheTime.
    return ConfigModel2(
        blackList = appName,
        stand = standName,
        oidcWebUrl = validUrl,
        toggles = response.flags?.copy(allowExternal = externalAllowed, isInternal = isInternal)
            ?: ELKFlags(allowExternal = externalAllowed, isInternal = isInternal),
        versionData = versionData,
        defaults = defaults,
        hostWhiteList = sdkToggles,
        updateTimeAppToken = apiCacheTime,
        cacheTime = Calendar.getInstance().timeInMillis,
    )
}

/*
 * Converts between a fetched config model, a stored config entity and a config resolved for one
 * key. buildEntity copies the model and stamps it with the current time and stand name. buildModel
 * lowercases the key once, then resolves the URL, flags and cache time through case-insensitive
 * map lookups, falling back to entity-wide values.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import sid.sdk.global.models.StandName
import java.util.Calendar
import java.util.Locale

/**
 * Missing defaults get a Defaults whose ssoOpenIn is openIn, or "browser" when openIn is null.
 */
internal fun buildEntity(
    model: ConfigModel,
    name: StandName
): ConfigEntity? = with(model) {
    ConfigEntity(
        bl,
        version,
        overrides,
        flags,
        versionData,
        openIn,
        defaults ?: Defaults(ssoOpenIn = openIn ?: "browser"),
        wl,
        host,
        cacheTime,
        flagValues,
        overridesValues,
        Calendar.getInstance().timeInMillis,
        name
    )
}
internal fun ConfigEntity.buildModel(ky: String): ConfigModel2? {
    return try {
        // The helpers compare lowercased map keys against ky as given, so it must already be
        // lowercase.
        val key = ky.lowercase()
        ConfigModel2(
            this.bl ?: emptySet(),
            name ?: StandName.PROM,
            getUrlToStand(key),
            getFlagsFromKey(key),
            this.versionData ?: VersionSdkData(),
            this.defaults ?: Defaults(ssoOpenIn = this.openIn ?: "browser"),
            this.wl ?: emptySet(),
            getCacheTime(key),
            updatedAt ?: -1L
        )
    }catch (e: Throwable){
        // Any Throwable raised while resolving gives null instead of propagating.
        null
    }
}
internal fun ConfigEntity.getUrlToStand(ky: String) : String {
    val name = name ?: StandName.PROM
    val decodedUrl: String = name.url.decodeBase64Safe()
    val urlFromMap: String? = this.overrides
        ?.entries
        ?.firstOrNull {
            it.key.lowercase() == ky
        }?.value
    // The lookup order is a matching override, then fallbackUrl, then the decoded stand URL.
    val url: String = urlFromMap ?: fallbackUrl ?: decodedUrl
    // A URL equal to the default, or one that fails isValidUrl, falls back to decodedUrl; for
    // example, an override of "abc" yields decodedUrl.
    return if (url != decodedUrl && URLUtil.isValidUrl(url)){
        url
    }else{
        decodedUrl
    }
}
internal fun ConfigEntity.getCacheTime(ky: String) : Int {
    // A matching value is parsed as an Int; an unparsable or missing value falls to cacheTime,
    // then to 1.
    return cacheTimeMap?.entries?.firstOrNull {
        it.key.lowercase() == ky
    }?.value?.toIntOrNull() ?: this.cacheTime ?: 1
}
internal fun ConfigEntity.getFlagsFromKey(ky: String) : ELKFlags {
    val enabled: Boolean = flagsMap?.entries?.firstOrNull {
        it.key.lowercase() == ky
    }?.value ?: flags?.enabled ?: false
    // forced is true when the global flags force it or when ky appears among hosts compared in
    // lowercase.
    val temp: Boolean = if (flags?.forced == true) {
        true
    } else
        hosts?.map {
            it.lowercase()
        }?.contains(ky) ?: false
    return flags?.copy(enabled = enabled, forced = temp)
        ?: ELKFlags(enabled = enabled, forced = temp)
}

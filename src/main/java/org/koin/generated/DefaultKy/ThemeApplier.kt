/*
 * Merges a ThemeConfig into a UiSnapshot and returns a new snapshot. Each light and dark color
 * string is parsed separately, and the resulting values or nulls are handed to the prefs'
 * copyNotNull helpers. The error type comes from the config's name, its adaptive flag and the
 * snapshot's current type. A null native URL falls back to the snapshot's fallbackUrl.
 */
package org.koin.generated.DefaultKy

import android.graphics.Color
import sid.sdk.global.models.SIDErrorTypes

internal fun applyTheme(snapshot: UiSnapshot, config: ThemeConfig): UiSnapshot {
    // runCatching turns any parse failure, such as an unknown color string, into null instead of
    // an exception.
    val themeColor = runCatching { Color.parseColor(config.getThemeColor()) }.getOrNull()
    val themeColorDark = runCatching { Color.parseColor(config.getThemeColorDark()) }.getOrNull()
    val primary = runCatching { Color.parseColor(config.getPrimaryColor()) }.getOrNull()
    val primaryDark = runCatching { Color.parseColor(config.getPrimaryColorDark()) }.getOrNull()
    val text = runCatching { Color.parseColor(config.getTextColor()) }.getOrNull()
    val textDark = runCatching { Color.parseColor(config.getTextColorDark()) }.getOrNull()
    val widgetBg = runCatching { Color.parseColor(config.getWidgetBackgroundColor()) }.getOrNull()
    val widgetBgDark = runCatching { Color.parseColor(config.getWidgetBackgroundColorDark()) }.getOrNull()
    val warning = runCatching { Color.parseColor(config.getWarningColor()) }.getOrNull()
    val warningDark = runCatching { Color.parseColor(config.getWarningColorDark()) }.getOrNull()
    val errorTypeName = config.getErrorType()
    val isAdaptive = config.isAdaptiveTypeAuth()
    val elkErrorType = snapshot.prefs.elkErrorType

    // Example: a name that matches neither TYPE_1 nor TYPE_2, with isAdaptive null or false, keeps
    // the snapshot's elkErrorType, or NONE if that is null. Only isAdaptive == true falls through
    // to TYPE_1.
    val errorType = when {
        errorTypeName == SIDErrorTypes.TYPE_1.named -> SIDErrorTypes.TYPE_1
        errorTypeName == SIDErrorTypes.TYPE_2.named -> SIDErrorTypes.TYPE_2
        isAdaptive != true -> elkErrorType ?: SIDErrorTypes.NONE
        else -> SIDErrorTypes.TYPE_1
    }

    // url is passed through unchanged, while nativeUrl, the colors, the dimensions and the error
    // type take the values computed above.
    return snapshot.copyWith(
        url = snapshot.url,
        nativeUrl = config.getNativeUrl() ?: snapshot.fallbackUrl,
        prefs = snapshot.prefs.copyNotNull(
            themeColor = snapshot.prefs.themeColor.copyNotNull(themeColor, themeColorDark),
            primaryColor = snapshot.prefs.primaryColor.copyNotNull(primary, primaryDark),
            text = snapshot.prefs.text.copyNotNull(text, textDark),
            widgetBackgroundColor = snapshot.prefs.widgetBackgroundColor.copyNotNull(widgetBg, widgetBgDark),
            warningColor = snapshot.prefs.warningColor.copyNotNull(warning, warningDark),
            dimensions = snapshot.prefs.dimensions.copyNotNull(config.getDimenStart(), config.getDimenEnd()),
            elkErrorType = errorType
        )
    )
}

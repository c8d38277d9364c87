/*
 * Merges a Property into a PartnerConfig. Each colour string is parsed on its own, and an
 * unparseable one becomes null instead of failing the whole merge. The error display type is
 * resolved from the property's type name, its show-on-main flag and the previously stored type,
 * and all of this is folded into a copy of the preferences.
 */
package zaltafen.sdk.ui.utils.extensions

import a1.PartnerConfig
import android.graphics.Color
import zaltafen.sdk.global.models.SIDErrorTypes
import zaltafen.sdk.global.models.SIDPreferences
import zaltafen.sdk.ui.models.root.Property

internal fun PartnerConfig.copyFromProperty(property: Property): PartnerConfig {
    // runCatching turns a malformed or missing colour string into null instead of an exception.
    val themeColorLight = runCatching { Color.parseColor(property.themeColorLight) }.getOrNull()
    val themeColorDark = runCatching { Color.parseColor(property.themeColorDark) }.getOrNull()
    val textColorLight = runCatching { Color.parseColor(property.textLightPrimary) }.getOrNull()
    val textColorDark = runCatching { Color.parseColor(property.textDarkPrimary) }.getOrNull()
    val textColorSecondaryLight =
        runCatching { Color.parseColor(property.textLightSecondary) }.getOrNull()
    val textColorSecondaryDark =
        runCatching { Color.parseColor(property.textDarkSecondary) }.getOrNull()
    val widgetBackgroundColorLight =
        runCatching { Color.parseColor(property.widgetBackgroundLight) }.getOrNull()
    val widgetBackgroundColorDark =
        runCatching { Color.parseColor(property.widgetBackgroundDark) }.getOrNull()

    val errorType = property.errorType.toErrorType(
        showErrorOnMain = property.isShowErrorOnMain,
        lastValue = preferences.elkErrorType
    )

    return copy(
        name = property.partnerName ?: this.name,
        preferences = preferences.copyNotNull(
            themeColor = preferences.themeColor.copyNotNull(themeColorLight, themeColorDark),
            primaryTextColor = preferences.primaryColor.copyNotNull(
                textColorLight,
                textColorDark
            ),
            secondTextColor = preferences.secondaryColor.copyNotNull(
                textColorSecondaryLight,
                textColorSecondaryDark
            ),
            widgetBackgroundColor = preferences.widgetBackgroundColor.copyNotNull(
                widgetBackgroundColorLight,
                widgetBackgroundColorDark
            ),
            errorType = errorType
        )
    )
}

/**
 * Matches the string against each type's named value. Unmatched or null input gives TYPE_1 when
 * showErrorOnMain is true, otherwise the previous type, otherwise NONE. For example, null with the
 * flag false and no previous value gives NONE.
 */
private fun String?.toErrorType(
    showErrorOnMain: Boolean?,
    lastValue: SIDErrorTypes?
): SIDErrorTypes {
    return when (this) {
        SIDErrorTypes.TYPE_1.named -> SIDErrorTypes.TYPE_1
        SIDErrorTypes.TYPE_2.named -> SIDErrorTypes.TYPE_2
        else -> if (showErrorOnMain == true) {
            SIDErrorTypes.TYPE_1
        } else {
            lastValue ?: SIDErrorTypes.NONE
        }
    }
}

/*
 * Bundles texts, four light/dark colors, fonts and an optional error type into one preferences
 * value. merge passes another instance's fields to update, which combines each nested value with
 * the current one and then returns either this or a fresh copy. A null error type, or a null color
 * or font entry, keeps what is already set.
 */
package sid.sdk.global.models

data class SIDPreferences(
    val texts: SIDTexts,
    val themeColor: SIDColor,
    val primaryColor: SIDColor,
    val secondaryColor: SIDColor,
    val widgetBackgroundColor: SIDColor,
    val fonts: SIDFonts,
    val elkErrorType: SIDErrorTypes?
) {
    /**
     * Defaults equal the current values, so omitted arguments change nothing. Each nested update
     * treats null as "keep current".
     */
    fun update(
        newTexts: SIDTexts = this.texts,
        newThemeColor: SIDColor = this.themeColor,
        newPrimaryColor: SIDColor = this.primaryColor,
        newSecondaryColor: SIDColor = this.secondaryColor,
        newWidgetBackgroundColor: SIDColor = this.widgetBackgroundColor,
        newFonts: SIDFonts = this.fonts,
        newElkErrorType: SIDErrorTypes? = this.elkErrorType
    ): SIDPreferences {

        // Only the three error strings of newTexts are read here, and how they combine with the
        // current texts is decided by copyNotNull.
        val mergedTexts = this.texts.copyNotNull(
            newTexts.titleError,
            newTexts.descriptionError,
            newTexts.buttonError
        )

        // Example: current (light=1, dark=2) with new (null, 7) gives (1, 7), while new (null,
        // null) gives a value equal to (1, 2).
        val mergedThemeColor = this.themeColor.update(newThemeColor.light, newThemeColor.dark)

        val mergedPrimaryColor = this.primaryColor.update(newPrimaryColor.light, newPrimaryColor.dark)

        val mergedSecondaryColor = this.secondaryColor.update(newSecondaryColor.light, newSecondaryColor.dark)

        val mergedWidgetBackgroundColor = this.widgetBackgroundColor.update(
            newWidgetBackgroundColor.light,
            newWidgetBackgroundColor.dark
        )

        // Fonts merge the same way, so null resource IDs keep the current ones.
        val mergedFonts = this.fonts.update(newFonts.semiBoldResID, newFonts.mediumResID)

        // Returning this when nothing changed keeps the instance unchanged for equality and
        // reference checks.
        if (mergedTexts == this.texts
            && mergedThemeColor == this.themeColor
            && mergedPrimaryColor == this.primaryColor
            && mergedSecondaryColor == this.secondaryColor
            && mergedWidgetBackgroundColor == this.widgetBackgroundColor
            && mergedFonts == this.fonts
            && newElkErrorType == this.elkErrorType
        ) {
            // The check compares newElkErrorType directly, so a null there against a non-null
            // current type falls through to copy, which still keeps the current type.
            return this
        }

        return this.copy(
            texts = mergedTexts,
            themeColor = mergedThemeColor,
            primaryColor = mergedPrimaryColor,
            secondaryColor = mergedSecondaryColor,
            widgetBackgroundColor = mergedWidgetBackgroundColor,
            fonts = mergedFonts,
            elkErrorType = newElkErrorType ?: this.elkErrorType
        )
    }

    /**
     * Equal preferences return this without merging. Otherwise each field merges through update,
     * where null fields keep the existing values.
     */
    fun merge(newPreferences: SIDPreferences): SIDPreferences {
        // Data-class equality compares all seven fields, so identical content skips update
        // entirely.
        if (newPreferences == this) {
            return this
        }

        // Every argument is passed, so none of update's defaults apply here.
        return this.update(
            newTexts = newPreferences.texts,
            newThemeColor = newPreferences.themeColor,
            newPrimaryColor = newPreferences.primaryColor,
            newSecondaryColor = newPreferences.secondaryColor,
            newWidgetBackgroundColor = newPreferences.widgetBackgroundColor,
            newFonts = newPreferences.fonts,
            newElkErrorType = newPreferences.elkErrorType
        )
    }
}

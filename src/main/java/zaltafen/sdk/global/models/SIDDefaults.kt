/*
 * Builds the library's default preferences once, from string, color and font resources read
 * through the shared application context.
 */
package zaltafen.sdk.global.models

import androidx.core.content.ContextCompat
import zaltafen.sdk.auth.R

/**
 * The preferences are created when this object is first touched, so the library must already be
 * initialized; otherwise getContext() throws and the object fails to load.
 */
object SIDDefaults {
    /**
     * The theme color uses one resource for both light and dark, while the other colors use
     * separate light and dark resources; the error type starts at NONE.
     */
    val preferences = SIDPreferences(
        texts = SIDTexts(
            titleError = getContext().getString(R.string.error_title),
            descriptionError = getContext().getString(R.string.error_description),
            buttonError = getContext().getString(R.string.error_button)
        ),
        themeColor = SIDColor(
            light = ContextCompat.getColor(getContext(), R.color.theme_color),
            dark = ContextCompat.getColor(getContext(), R.color.theme_color)
        ),
        primaryColor = SIDColor(
            light = ContextCompat.getColor(getContext(), R.color.primary_light),
            dark = ContextCompat.getColor(getContext(), R.color.primary_dark)
        ),
        secondaryColor = SIDColor(
            light = ContextCompat.getColor(getContext(), R.color.secondary_light),
            dark = ContextCompat.getColor(getContext(), R.color.secondary_dark)
        ),
        widgetBackgroundColor = SIDColor(
            light = ContextCompat.getColor(getContext(), R.color.widget_background_light),
            dark = ContextCompat.getColor(getContext(), R.color.widget_background_dark)
        ),
        fonts = SIDFonts(semiBoldResID = R.font.font_semi_bold, mediumResID = R.font.font_medium),
        elkErrorType = SIDErrorTypes.NONE
    )
}

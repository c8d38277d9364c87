/*
 * Sends the device location to the API. When the suggested region's city differs from the saved
 * one, it stores the suggestion and asks the user to confirm it. Confirming opens
 * SelectPharmacyModal with that suggestion, and both the popup view and a cancel are logged as
 * events.
 */
package unnamed

import android.location.Location
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen

class UserLocationSuggestionCoroutine(
    val screen: AnUserLocationTrackScreen<*>,
    val location: Location
)

suspend fun UserLocationSuggestionCoroutine.invoke() {
    /**
     * A null answer from the API ends here, with no popup.
     */
    val suggestion = App.api.updateLocation(location) ?: return
    val cityId = suggestion.region.cityId
    val r = suggestion.region
    val city = suggestion.city
    if (cityId != App.preferences.cityId) { //пользователь проживает в другом городе
        (App.preferences as PreferencesStorage).lastSuggestion = suggestion
        // With no city in the suggestion, the region's official title fills the text; otherwise
        // the city title does.
        val text = if (city == null) {
            Text.resource(R.string.popup_geo_city, r.officialTitle)
        } else {
            Text.resource(R.string.popup_geo_city_region, city.title)
        }
        // The popup is skipped when the screen has no activity, although the suggestion has
        // already been saved.
        val activity = screen.activity as MainUI?
        if (activity != null) {
            if (city != null) {
                screen.logEvent("is your city popup view", Pair("city", city.title), Pair("region", r.title))
            } else {
                screen.logEvent("is your city popup view", Pair("city", null), Pair("region", r.title))
            }
            activity.showConfirmPopup(text, onCancel = { screen.logEvent("is your city popup cancel") },
                onOk = { screen.showFragment(SelectPharmacyModal(suggestion)) })
        }
    }
}

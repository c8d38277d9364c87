/*
 * Pairs a region with an optional city for a location choice.
 */
package ru.talvira.app.model.storable

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.app.utils.Constants

data class LocationSuggestion(
    val region: ApiCity,
    val city: ApiGeoObject? = null
) {

    companion object {
        /**
         * Uses the Moscow geo object as the city and that object's city field as the region.
         */
        val DEFAULT = LocationSuggestion(city = Constants.getMoscowGeoObject(), region = Constants.getMoscowGeoObject().city)
    }
}

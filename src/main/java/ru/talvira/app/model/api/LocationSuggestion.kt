/*
 * A chosen region with an optional city; DEFAULT derives both from ApiGeoObject.DEFAULT_CITY.
 */
package ru.talvira.app.model.api

data class LocationSuggestion(
    val region: ApiCity,
    val city: ApiGeoObject? = null
) {
    companion object {
        val DEFAULT = LocationSuggestion(ApiGeoObject.DEFAULT_CITY.city, ApiGeoObject.DEFAULT_CITY)
    }
}

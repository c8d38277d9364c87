/*
 * Holds a place's coordinates and details, and turns them into an Android Location.
 */
package ru.cyrafen.talvira.model

import android.location.Location

data class CityModel(
    var title: String = "",
    var address: String = "",
    var placeId: String = "",
    var isStation: Boolean = false,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) {

    fun location(provider: String = "Default city model"): Location =
        Location(provider).apply {
            // this@CityModel is needed because, inside apply, the Location's own latitude and
            // longitude shadow these fields.
            this.latitude = this@CityModel.latitude
            this.longitude = this@CityModel.longitude
        }
}

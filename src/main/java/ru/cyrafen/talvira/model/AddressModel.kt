/*
 * Holds one place's title, address, place id, station flag and map coordinates, and can turn those
 * coordinates into an Android Location.
 */
package ru.cyrafen.talvira.model

import android.location.Location
import com.google.android.gms.maps.model.LatLng

data class AddressModel(
    val title: String,
    val address: String,
    val placeId: String,
    val isStation: Boolean,
    val location: LatLng
) {
    /**
     * Builds a new Location whose provider defaults to the title, setting only latitude and
     * longitude. Inside the lambda, location names the new Location, so the coordinates must be
     * read through this.location.
     */
    fun getAsLocation(provider: String = title) = Location(provider).also { location ->
        location.latitude = this.location.latitude
        location.longitude = this.location.longitude
    }
}

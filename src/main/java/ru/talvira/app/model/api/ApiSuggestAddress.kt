/*
 * Holds one address suggestion and derives map values from it: house and station flags, a
 * four-corner region parsed from the rectangle text, and an Android Location. The companion gives
 * Gson a TypeToken for a list of these inside ApiResponse.
 */
package ru.talvira.app.model.api

import android.location.Location
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion
import com.google.gson.reflect.TypeToken
import kotlin.text.Regex

data class ApiSuggestAddress(
    val title: String,
    val subtitle: String,
    val fullTitle: String?,
    val latitude: Double?,
    val longitude: Double?,
    val type: String,
    val rectangle: String?,
) {
    /**
     * Case-insensitive substring check on the title alone.
     */
    val isHouse: Boolean get() = title.contains(", д ", true)
    val isStation: Boolean get() = type == "metro"

    val bounds: VisibleRegion? get() {
        val rect = rectangle ?: return null
        // Needs four numbers in the form a,b|c,d, each starting with a digit; otherwise bounds is
        // null.
        val match = regex.find(rect) ?: return null

        // Groups 1 and 3 act as latitudes: for 36.600047,55.091966|37.018068,55.378803, maxLat is
        // 37.018068 and minLat 36.600047.
        val maxLat = Math.max(match.groupValues[1].toDouble(), match.groupValues[3].toDouble())
        val minLat = Math.min(match.groupValues[1].toDouble(), match.groupValues[3].toDouble())
        val maxLon = Math.max(match.groupValues[2].toDouble(), match.groupValues[4].toDouble())
        val minLon = Math.min(match.groupValues[2].toDouble(), match.groupValues[4].toDouble())

        return VisibleRegion(
            Point(maxLat, minLon),
            Point(maxLat, maxLon),
            Point(minLat, minLon),
            Point(minLat, maxLon)
        )
    }

    val location: Location get() = Location("").apply {
        longitude = this@ApiSuggestAddress.longitude ?: 0.0
        latitude = this@ApiSuggestAddress.latitude ?: 0.0
    }

    /**
     * A null coordinate, or both exactly 0.0, counts as blank; location maps the null cases to 0.0
     * too.
     */
    val isBlank: Boolean get() {
        val lat = latitude ?: return true
        val lon = longitude ?: return true
        return lat == 0.0 && lon == 0.0
    }

    companion object {
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiSuggestAddress>>>() {}

        /**
         * 36.600047,55.091966|37.018068,55.378803
         */
        private val regex = Regex("(\\d[\\d.]+),(\\d[\\d.]+)\\|(\\d[\\d.]+),(\\d[\\d.]+)")
    }
}

/*
 * Map area data; toLocation copies only latitude and longitude into an Android Location, dropping
 * zoom and city id.
 */
package ru.talvira.app.model.api

import android.location.Location
import com.google.gson.reflect.TypeToken

data class ApiMapArea(
    val latitude: Double,
    val longitude: Double,
    val zoomLevel: Float,
    val cityId: Long
) {
    fun toLocation() = Location("Area location by IP").also { location ->
        location.latitude = latitude
        location.longitude = longitude
    }

    companion object {
        /**
         * The anonymous subclass keeps the generic ApiResponse type past erasure so Gson can parse
         * it.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiMapArea>>() {}
    }
}

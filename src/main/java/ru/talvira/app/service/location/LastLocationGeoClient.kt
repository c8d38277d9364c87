/*
 * Common view of a one-shot last-location request, so callers can poll any provider the same way.
 */
package ru.talvira.app.service.location

import android.location.Location

interface LastLocationGeoClient {

    fun getLastLocationTask(): GeoTask

    interface GeoTask {
        val location: Location?
        val isSuccessful: Boolean
        val isComplete: Boolean
    }
}

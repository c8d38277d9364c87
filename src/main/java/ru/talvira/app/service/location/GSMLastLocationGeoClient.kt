/*
 * Adapts the Google fused client's last-known-location task to GeoTask. Each getLastLocationTask
 * call starts a new request as the object is built, and its properties read the task's current
 * state.
 */
package ru.talvira.app.service.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task

class GSMLastLocationGeoClient(context: Context): GMSGeoClient(context), LastLocationGeoClient {

    override fun getLastLocationTask() = object : LastLocationGeoClient.GeoTask {

        private val task: Task<Location> = getFusedClient().lastLocation

        override val location: Location?
            get() = task.result

        override val isSuccessful
            get() = task.isSuccessful

        override val isComplete
            get() = task.isComplete

        override fun toString() = "GSM Task"
    }
}

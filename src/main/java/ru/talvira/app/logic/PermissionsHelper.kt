/*
 * Reports location access by passing both fine and coarse location permissions to
 * isAnyPermissionGranted.
 */
package ru.talvira.app.logic

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import ru.talvira.app.utils.permission.isAnyPermissionGranted

class PermissionsHelper(private val context: Context) {

    fun hasLocationPermission() =
        context.isAnyPermissionGranted(
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION
        )
}

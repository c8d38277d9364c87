/*
 * Extension helpers that ask ContextCompat whether runtime permissions are currently granted to
 * the calling context.
 */
package ru.talvira.app.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Stops at the first granted permission; with no arguments the loop never runs and the result is
 * false.
 */
fun Context.isAnyPermissionGranted(vararg permission: String): Boolean {
    permission.forEach {
        if (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
    }
    return false
}

/**
 * True when either coarse or fine location is granted.
 */
fun Context.isLocationPermissionsGranted(): Boolean = isAnyPermissionGranted(
    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
)

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/*
 * Runs the closest-pharmacies step, then the cluster load, on one map.
 */
package ru.cyrafen.talvira.screens.cart

import com.google.android.gms.maps.GoogleMap

internal suspend fun MapScreen.applyFilterOnMap(googleMap: GoogleMap) {
    showTwoClosestPharmsOnMap(googleMap)
    loadCluster(googleMap)
}

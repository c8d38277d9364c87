/*
 * Adds one marker with a custom bitmap icon at a fixed point once the map reports it has finished
 * loading. The map, point and bitmap are all supplied at construction.
 */
package ru.cyrafen.talvira.screens.profile

import android.graphics.Bitmap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal class MapLoadedMarkerCallback(
        private val googleMap: GoogleMap,
        private val pharmacyPoint: LatLng,
        private val marker: Bitmap
) : GoogleMap.OnMapLoadedCallback {
    /**
     * The marker is added from this callback, so nothing is drawn until the map has loaded.
     */
    override fun onMapLoaded() {
        googleMap.addMarker(MarkerOptions()
                .position(pharmacyPoint)
                .icon(BitmapDescriptorFactory.fromBitmap(marker)))
    }
}

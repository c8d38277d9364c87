/*
 * Sets up the cart screen's map when ready and restores the pharmacy selection once it loads.
 * onMapReady stores the map on MapScreen and sets gestures, listeners and style; the loaded
 * callback awaits the networks, installs a camera-idle listener and redraws the selected pin.
 * Failing that, it reselects the previously chosen pharmacy or shows the two closest.
 */
package ru.cyrafen.talvira.screens.cart

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.Deferred

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible

class MapReadyCallback(
    private val screen: MapScreen,
    private val networksLoader: Deferred<Map<*, *>?>) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) = map.run {
        val activity = screen.activity
        screen.map = this

        // Drops markers and shapes left from any earlier setup of this map.
        clear()

        // Only rotation stays on, and the screen's own reset-compass control is hidden to match.
        with(uiSettings) {
            isRotateGesturesEnabled = true
            isTiltGesturesEnabled = false
            isCompassEnabled = false
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
        }
        screen.resetCompass.makeGone()

        setOnMarkerClickListener(MarkerClickListener(this@MapReadyCallback, this))

        // A tap on empty map clears the selection and panel and shows the configurator.
        setOnMapClickListener {
            asyncUI {
                screen.selectPharm(this@run, null)
                screen.setContainerContent(null)
                screen.mapConfigurator.makeVisible()
            }
        }

        setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_map))

        setOnMapLoadedCallback {
            asyncUI {
                // The !! throws if the loader yielded null, so nothing below runs.
                screen.networks = networksLoader.await()!!

                val oldPharm = screen.chosenPharm
                // Cleared so the selection starts fresh, while the saved copy drives the fallback.
                screen.chosenPharm = null

                // Each camera stop records the zoom and reloads clusters.
                setOnCameraIdleListener {
                    screen.lastZoom = cameraPosition.zoom

                    asyncUI {
                        screen.loadCluster(this@run)
                    }
                }

                // Removes the pin from a previous load so only one exists.
                screen.selectedPharmPin?.remove()
                screen.selectedPharmPin = null

                // Without a pin for the selected pharmacy, fall back to the previously chosen one
                val selectedPharm = screen.selectedPharm
                if (selectedPharm != null) {
                    val icon = screen.buildPharmPin(true, selectedPharm).await()
                    if (icon != null) {
                        val latLng = LatLng(
                            selectedPharm.pharmacy.latitude,
                            selectedPharm.pharmacy.longitude)
                        // Its z-index of 999 draws it above markers with a lower z-index.
                        screen.selectedPharmPin = addMarker(
                            MarkerOptions()
                                .position(latLng)
                                .zIndex(999f)
                                .icon(icon)
                        )

                        // Centers at the zoom last recorded, then skips the fallback below.
                        moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, screen.lastZoom))
                        return@asyncUI
                    }
                }

                if (oldPharm == null) {
                    screen.showTwoClosestPharmsOnMap(this@run)
                } else {
                    if (screen.selectPharm(this@run, oldPharm)) {
                        screen.setContainerContent(oldPharm)

                        // Bottom padding equal to the container height keeps the pharmacy clear of
                        // the panel.
                        setPadding(0, 0, 0, screen.container.height)

                        val latLng =
                            LatLng(oldPharm.pharmacy.latitude, oldPharm.pharmacy.longitude)
                        moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, screen.lastZoom))
                    }
                }
            }
        }
    }
}

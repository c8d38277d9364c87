/*
 * Handles marker taps for MapScreen. Tapping the already selected pin only recentres the camera.
 * Tapping a pin mapped to a pharmacy logs an analytics event and selects it; on success it fills
 * the container, pads the map by the container height and centres on the pin. Tapping a pin with
 * no pharmacy clears the selection, removes the padding and zooms in two levels.
 */
package ru.cyrafen.talvira.screens.cart

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import ru.cyrafen.talvira.utils.asyncUI

/**
 * Колбек нажатия на пины
 */
internal class PharmPinClickListener(
    private val screen: MapScreen,
    private val googleMap: GoogleMap,
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        when (marker) {
            // The selected pin is not selected again; only the camera moves.
            screen.selectedPharmPin -> googleMap.animateCamera(
                CameraUpdateFactory.newLatLng(marker.position)
            )

            else -> {
                val newSelectedPharm = screen.pinToPharm[marker]
                asyncUI {
                    newSelectedPharm?.let { info ->
                        screen.activity?.let {
                            AppsFlyerLib.getInstance().trackEvent(
                                it,
                                "Нажатие на пин аптеки на карте",
                                mapOf()
                            )
                        }
                        // The container, padding and camera change only when selectPharm returns
                        // true.
                        if (screen.selectPharm(googleMap, info)) {
                            screen.setContainerContent(info)
                            // Bottom padding equal to the container height centres the pin in the
                            // visible area above the container.
                            googleMap.setPadding(0, 0, 0, screen.container.height)
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLng(marker.position)
                            )
                        }
                    } ?: run {
                        // Passing null clears the current selection.
                        screen.selectPharm(googleMap, null) // unselect
                        googleMap.setPadding(0, 0, 0, 0)
                        // Zoom grows by 2 from the current level, for example 12 to 14.
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                googleMap.cameraPosition.zoom + 2
                            )
                        )
                    }
                }
            }
        }
        // Returning true consumes the click, so the map's default marker handling does not also
        // run.
        return true
    }
}

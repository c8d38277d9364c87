/*
 * When the list view is clicked on the map screen, logs an analytics event and opens the pharmacy
 * list with the screen's cart, filter, detail flag and a location. The location is the last known
 * one, or else the selected city's coordinates, loaded asynchronously.
 */
package ru.cyrafen.talvira.screens.cart

import android.location.Location
import android.view.View

import com.appsflyer.AppsFlyerLib

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.asyncUI

class MapListClickHandler(private val screen: MapScreen): (View) -> Unit {

    override fun invoke(view: View) {

        with(screen) {

            activity?.let { activity -> AppsFlyerLib.getInstance().trackEvent(activity, "Нажатие на вид списком на карте", emptyMap()) }

            val currentLocation = lastLocation

            // If either coordinate is exactly 0.0, the position counts as unknown and the city
            // fallback is used.
            if(currentLocation.latitude != 0.0 && currentLocation.longitude != 0.0) {

                goTo(PharmListScreen()
                        .with(cart, filter, currentLocation, isFromDetail))
            } else {
                // No known position yet: fall back to the selected city's coordinates
                asyncUI {

                    // If the city list is null or holds no city with selectedCityId, no screen is
                    // opened.
                    App.data.cities.await()?.firstOrNull { it.cityId == App.data.selectedCityId }?.let { city ->

                        val location = Location("gps").apply {
                            latitude = city.latitude
                            longitude = city.longitude
                        }

                        goTo(PharmListScreen()
                                .with(cart, filter, location, isFromDetail))

                        city
                    }
                }
            }
        }
    }
}

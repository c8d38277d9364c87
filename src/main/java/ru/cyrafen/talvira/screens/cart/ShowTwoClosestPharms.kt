/*
 * Packages a map and screen as a suspendable call object.
 */
package ru.cyrafen.talvira.screens.cart

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class ShowTwoClosestPharms(
    private val map: GoogleMap,
    private val screen: MapScreen,
    private val userPosLatLng: LatLng,
    private val firstTimeLocationSet: Boolean
) {
    /**
     * Delegates to the screen's showTwoClosestPharmsOnMap for the stored map.
     */
    suspend operator fun invoke() {
        screen.showTwoClosestPharmsOnMap(map)
    }
}

/*
 * Handles events from the pharmacy selection map, with the mode fixed at construction deciding
 * what each invoke does with its argument. Modes 0 and 2 show or hide the selected pharmacy, and
 * mode 1 collapses the sheet. Mode 3 keeps the user location pin in step with a GeoLocation, and
 * any other mode does the same for the address pin.
 */
package unnamed

import com.yandex.mapkit.map.PlacemarkMapObject
import kotlin.jvm.functions.Function1
import ru.talvira.app.screens.favorites.SelectPharmMapScreen

class SelectPharmMapCallback(val screen: SelectPharmMapScreen, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val host = screen
        when (mode) {
            0 -> {
                val selection = o as MapSelection?
                if (selection == null) {
                    host.hideSelection()
                } else {
                    host.showSelection(selection.pharmacy, selection.point)
                }
            }
            1 -> {
                host.getSheetController().setExpanded(false)
            }
            2 -> {
                host.hideSelection()
            }
            3 -> {
                val w = o as GeoLocation?
                val v: PlacemarkMapObject? = host.cachedPinPharmacySelected
                // A valid existing pin is moved to the new point, or removed when the location is
                // null. With no valid pin, a new one is created only for a non-null location and
                // is cached for later updates.
                if (v != null && v.isValid == true) {
                    if (w == null) {
                        SelectPharmMapScreen.removePlacemark(host, v)
                    } else {
                        v.setGeometry(w.point)
                    }
                } else if (w != null) {
                    // Creation failures are logged and swallowed, leaving the cached pin as it
                    // was.
                    try {
                        host.cachedPinPharmacySelected = PlacemarkFactory.addPlacemark(
                            host, host.getMapObjects(), w.point, 2131231699, LocationMarkerType.UserLocation
                        )
                    } catch (e: Throwable) {
                        io.sentry.android.core.SentryLogcatAdapter.w(host.getLogTag(), "Failed to change location PlacemarkMapObject", e)
                    }
                }
            }
            else -> {
                // Same pin logic as mode 3, applied to the address placemark.
                val w = o as GeoLocation?
                val w2: PlacemarkMapObject? = host.placemark
                if (w2 != null && w2.isValid == true) {
                    if (w == null) {
                        SelectPharmMapScreen.removePlacemark(host, w2)
                    } else {
                        w2.setGeometry(w.point)
                    }
                } else if (w != null) {
                    try {
                        host.placemark = PlacemarkFactory.addPlacemark(
                            host, host.getMapObjects(), w.point, 2131231380, LocationMarkerType.AddressLocation
                        )
                    } catch (e: Throwable) {
                        io.sentry.android.core.SentryLogcatAdapter.w(host.getLogTag(), "Failed to change location PlacemarkMapObject", e)
                    }
                }
            }
        }
    }
}

/*
 * Wraps a location in a suspend lambda that passes it to updateLocation when invoked.
 */
package unnamed

import android.location.Location

fun reportLocation(owner: PharmaciesMapViewModel, location: Location): suspend () -> Unit = {
    owner.updateLocation(location)
}

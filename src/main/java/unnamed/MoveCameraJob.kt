/*
 * Asks the map screen for the address at a point, with the zoom truncated to an integer, e.g. 15.7
 * becomes 15.
 */
package unnamed

import com.yandex.mapkit.geometry.Point

class MoveCameraJob(
    val presenter: DeliveryAddressMapScreen,
    val center: Point,
    val zoom: Float
) {
    suspend fun run() {
        DeliveryAddressMapScreen.fetchAddressAt(presenter, center, zoom.toInt())
    }
}

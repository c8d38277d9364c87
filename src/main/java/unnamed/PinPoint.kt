/*
 * Pairs a map point with the bitmap drawn as its pin.
 */
package unnamed

import android.graphics.Bitmap
import com.yandex.mapkit.geometry.Point

data class PinPoint(
    val point: Point,
    val pin: Bitmap,
)

package unnamed

import androidx.fragment.app.Fragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import ru.talvira.app.utils.drawableToBitmap

/** Places a single pin (the user's location, the chosen address) drawn from a drawable resource. */
object PlacemarkProvider {

    fun create(screen: Fragment, mapObjects: MapObjectCollection, point: Point, iconResId: Int, style: PinStyle): PlacemarkMapObject =
        mapObjects.addPlacemark(point, ImageProvider.fromBitmap(screen.drawableToBitmap(iconResId)), style.iconStyle)
}

package unnamed

import android.graphics.PointF
import com.yandex.mapkit.map.IconStyle

/**
 * How each kind of map pin sits on its point: pharmacy and address pins stand on it (anchor at the
 * bottom centre), clusters and the user's location are centred on it. Selected pins and the
 * location pins are drawn above the others.
 */
enum class PinStyle(val iconStyle: IconStyle) {
    Cluster(IconStyle().setAnchor(PointF(0.5f, 0.5f))),
    PharmPin(IconStyle().setAnchor(PointF(0.5f, 1f))),
    SelectedPharmPin(IconStyle().setAnchor(PointF(0.5f, 1f)).setZIndex(1f)),
    AddressLocation(IconStyle().setAnchor(PointF(0.5f, 1f)).setZIndex(2f)),
    UserLocation(IconStyle().setAnchor(PointF(0.5f, 0.5f)).setZIndex(2f)),
}

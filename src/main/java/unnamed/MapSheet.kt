package unnamed

import androidx.viewbinding.ViewBinding

/**
 * The bottom sheets of the map screen (AMapScreen): the layout each inflates, whether the map is
 * shaded behind it and whether the map controls stay visible while it is open.
 */
enum class MapSheet(val bindingClass: Class<out ViewBinding>, val showShade: Boolean, val showControls: Boolean) {
    Partners(MapListSheetBinding::class.java, true, false),
    PharmacyList(MapListSheetBinding::class.java, true, false),
    Pharmacy(SheetBinding::class.java, false, true),
}

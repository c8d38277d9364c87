package unnamed

import ru.talvira.app.screens.pharmacies.AMapScreen

/** Held by AMapScreen (eventHandler) for its map events; the screen calls none of it itself. */
class MapEventHandler(private val screen: AMapScreen, private val kind: Int)

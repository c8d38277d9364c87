package unnamed

import ru.talvira.app.screens.pharmacies.AMapScreen

/** Handed by AMapScreen to the binder of a newly opened sheet, with the screen that shows it. */
class SheetController(val screen: AMapScreen, private val kind: Int)

package unnamed

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Confirmed "change the city?" on the map (AMapScreen): the map's city selection opens. */
class CityDialogCallback(private val screen: AMapScreen, private val cityName: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        screen.navigateTo(TargetScreen.MapSelectLocation(), null)
    }
}

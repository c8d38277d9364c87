package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.app.App

/**
 * The loader's check of the selected region: the region is read again from the backend and the
 * app settings for it (minimum app version among them) are stored before the app moves on.
 */
suspend fun getEnvironmentStatus(region: ApiCity) {
    val data = App.data
    App.rpc.getCityById(region.cityId)?.let { data.selectedRegion = it }
    App.rpc.loadSettings()?.let { data.appSettings = it }
}

/*
 * Applies a city picked in the account flow. When it differs from the stored city and a parent
 * exists, the city is saved, sent to the profile if the user is logged in, and Search and Catalog
 * history are dropped. The account screen opens in every case.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.CityInfo
import ru.cyrafen.talvira.model.UpdateProfile
import ru.cyrafen.talvira.screens.ScreenGroup

class AccountSelectLocationScreen : ASelectLocationScreen() {

    override fun onSelected(city: CityInfo) {
        if (App.data.selectedCityId != city.cityId) {
            parent?.run {
                App.data.selectCity(city)

                if (App.data.isUserLoggedIn) {
                    App.data.updateProfile(UpdateProfile("cityId" to city.cityId))
                }

                removeGroupFromHistory(ScreenGroup.Search)
                removeGroupFromHistory(ScreenGroup.Catalog)
            }
        }

        goTo(AccountScreen())
    }
}

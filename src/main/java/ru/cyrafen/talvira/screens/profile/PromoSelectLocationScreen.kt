/*
 * A location picker that stores the chosen city as the app's selected city and records its alias
 * as the analytics user property "region". It then opens the search screen.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.CityInfo
import ru.cyrafen.talvira.screens.search.SearchScreen

class PromoSelectLocationScreen: ASelectLocationScreen() {

    override fun onSelected(city: CityInfo) {
        App.data.selectCity(city)
        App.firebaseAnalytics.setUserProperty("region" to city.alias)
        goTo(SearchScreen())
    }

}

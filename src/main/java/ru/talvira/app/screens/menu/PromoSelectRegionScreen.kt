package ru.talvira.app.screens.menu

import ru.talvira.app.App
import ru.talvira.api.model.ApiCity

class PromoSelectRegionScreen: ASelectRegionScreen() {
  override fun onCityChosen(city: ApiCity) {
    // Save
    App.session.saveCity(city)
    App.analytics.track("region" to city.alias)

    // Reopens this screen's own kind after saving; skipped when there is no main UI.
    mainUI()?.openScreen(screenKind(), true)
  }
}

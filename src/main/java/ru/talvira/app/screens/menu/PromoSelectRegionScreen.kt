package ru.talvira.app.screens.menu

import ru.talvira.app.App
import ru.talvira.api.model.ApiCity

class PromoSelectRegionScreen: ASelectRegionScreen() {
  override fun onCityChosen(city: ApiCity) {
    // Save
    App.session.saveCity(city)
    App.analytics.track("region" to city.alias)

    // Goes on along the start path after saving, as agreeing to the detected city does; skipped
    // when there is no main UI.
    mainUI()?.selectRegion(startPath, true)
  }
}

package ru.talvira.app.logic.navigation

import unnamed.AppServices
import unnamed.MainViewModel
import unnamed.ScreenGroup
import unnamed.navigationOf

/**
 * Loads the catalog and opens the screens along the requested catalog path.
 */
class CatalogScreensLoader(private val emptyHandler: MainViewModel,
                           private val catalog: TargetAction.CatalogByPath,
                           private val renderer: Navigator) {
  suspend fun load() {
    val serverResponse = AppServices.get().catalogRepository.getCategories(false)
    // A null response means the categories could not be loaded, so the view model is reset and no
    // catalog screens are opened.
    if (serverResponse == null) {
      emptyHandler.resetTo()
      return
    }
    val catalogScreens = catalog.collectScreens(serverResponse)
    val ref = navigationOf(ScreenGroup.Catalog)
    renderer.openTargets(catalogScreens, ref)
  }
}

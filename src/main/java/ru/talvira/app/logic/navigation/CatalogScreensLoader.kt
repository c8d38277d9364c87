package ru.talvira.app.logic.navigation

import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import unnamed.ScreenGroup
import unnamed.navigationOf

/**
 * Loads the catalog and opens the screens along the requested catalog path.
 */
class CatalogScreensLoader(private val emptyHandler: MainViewModel,
                           private val catalog: TargetAction.CatalogByPath,
                           private val renderer: Navigator) {
  suspend fun load() {
    val serverResponse = App.cachableData.loadCategories(false)
    // A null response means the categories could not be loaded: an error is shown and no catalog
    // screens are opened.
    if (serverResponse == null) {
      emptyHandler.showErrorNotification()
      return
    }
    val catalogScreens = catalog.collectScreens(serverResponse)
    val ref = navigationOf(ScreenGroup.Catalog)
    renderer.openTargets(catalogScreens, ref)
  }
}

/*
 * Navigates on by asking the main UI to show search.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.MainUI

class SearchSelectRegionScreen: ASelectRegionScreen() {
  override fun navigate(mainUI: MainUI) {
    mainUI.showSearch()
  }
}

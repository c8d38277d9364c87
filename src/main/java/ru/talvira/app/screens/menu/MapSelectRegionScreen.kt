/*
 * Navigates on by calling open with the Flow mode of AppScreen.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen

class MapSelectRegionScreen: ASelectRegionScreen() {
  override fun navigate(mainUI: MainUI) {
    open(AppScreen.Mode.Flow)
  }
}

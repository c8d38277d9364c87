/*
 * Navigates on by pushing a menu screen onto the back stack, if one exists.
 */
package ru.talvira.app.screens.menu

import navigation.ScreenKind
import ru.talvira.app.MainUI

class AccountSelectRegionScreen: ASelectRegionScreen() {
  override fun navigate(mainUI: MainUI) {
    backStack()?.let { stack ->
      stack.push(ScreenKind.Menu, factory = { MenuScreen() })
    }
  }
}

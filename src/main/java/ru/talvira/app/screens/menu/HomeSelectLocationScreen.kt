/*
 * City picker built with keepStack true; after a pick it switches to a clean home tab.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction

class HomeSelectLocationScreen: ASelectLocationScreen(true) {
    override val nextTarget: Target get() = TargetAction.SwitchTo.HomeClean
}

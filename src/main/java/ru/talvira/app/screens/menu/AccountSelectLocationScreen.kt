/*
 * City picker built with keepStack true; after a pick it switches to a clean menu.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction

class AccountSelectLocationScreen: ASelectLocationScreen(true) {
    override val nextTarget: Target get() = TargetAction.SwitchTo.MenuClean
}

/*
 * A location picker whose next target is a clean switch to the home screen.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction

class SearchSelectLocationScreen : ASelectLocationScreen(true) {

    override val nextTarget: Target get() = TargetAction.SwitchTo.HomeClean
}

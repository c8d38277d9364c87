/*
 * City picker built with keepStack false; after a pick it navigates back.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction

class MapSelectLocationScreen: ASelectLocationScreen(false) {
    override val nextTarget: Target get() = TargetAction.Back
}

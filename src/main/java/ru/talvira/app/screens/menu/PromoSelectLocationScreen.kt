/*
 * A location picker whose next target is a CheckAndGo action for the stored target and origin,
 * with its second argument set to true; back navigation is refused here.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction

class PromoSelectLocationScreen : ASelectLocationScreen(true) {

    override val nextTarget: Target get() = TargetAction.CheckAndGo(target, true, origin)

    override fun canGoBack(): Boolean = false
}

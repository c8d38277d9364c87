/*
 * Navigation action that carries a target and prints as ProceedTarget(target=...).
 */
package unnamed

import ru.talvira.app.logic.navigation.Target

data class ProceedTargetAction(val target: Target) : NavigationAction {
    override fun toString(): String = "ProceedTarget(target=$target)"
}

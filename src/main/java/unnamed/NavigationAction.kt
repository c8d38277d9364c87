package unnamed

import java.util.EnumSet
import ru.talvira.app.screens.AppScreen

/**
 * Matches screens by a set: of groups (kind 1, the screen's group) or of screen ids (kind 2).
 */
class NavigationAction(private val set: EnumSet<*>, private val kind: Int) : (AppScreen<*>) -> Boolean {
    override fun invoke(screen: AppScreen<*>): Boolean =
        if (kind == 1) screen.kind in set else screen.screenInfo in set
}

/** The screens of this group. */
fun ScreenGroup.asAction(): NavigationAction = optionsOf(this)

fun navigationOf(group: ScreenGroup): NavigationAction = optionsOf(group)

package unnamed

import ru.talvira.app.logic.navigation.ActionParams

/**
 * Binds TypeHolder to ActionParams and adds no members of its own.
 */
class NavigationStateHolder : TypeHolder<ActionParams>()

package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.app.logic.navigation.ActionParams

/**
 * Binds TypeHolder to ActionParams and adds no members of its own.
 */
class NavigationStateHolder : TypeHolder<ActionParams>()

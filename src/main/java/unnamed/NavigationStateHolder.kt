package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.ActionParams

/**
 * Binds TypeToken to ActionParams and adds no members of its own.
 */
class NavigationStateHolder : TypeToken<ActionParams>()

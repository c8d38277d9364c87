package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.model.commons.CartContextState

/** JSON type of the saved cart context the map overrides the session's with. */
class OverriddenContextStore : TypeToken<CartContextState>()

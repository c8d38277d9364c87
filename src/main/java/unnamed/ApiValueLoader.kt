package unnamed

import ru.talvira.api.model.ApiValue
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to ApiValue and adds no members.
 */
class ApiValueLoader : TypeToken<ApiValue>()

package unnamed

import ru.talvira.api.model.ApiValue
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the type argument of ddb to ApiValue and adds no members.
 */
class ApiValueLoader : ddb<ApiValue>()

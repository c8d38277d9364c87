package unnamed

import ru.talvira.api.model.ApiValue

/**
 * Fixes the type argument of ddb to ApiValue and adds no members.
 */
class ApiValueLoader : ddb<ApiValue>()

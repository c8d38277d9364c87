package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Subclassing captures ApiResponse<Set<Long>>, which erasure would otherwise drop.
 */
class IdSetResponseTypeToken : ddb<ApiResponse<Set<Long>>>()

package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Subclassing captures ApiResponse<Int>, which erasure would otherwise drop.
 */
class IntResponseTypeToken : ddb<ApiResponse<Int>>()

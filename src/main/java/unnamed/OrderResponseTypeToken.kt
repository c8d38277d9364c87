package unnamed

import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing captures ApiResponse<ApiOrder>, which erasure would otherwise drop.
 */
class OrderResponseTypeToken : ddb<ApiResponse<ApiOrder>>()

package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing captures ApiResponse<ApiCity>, which erasure would otherwise drop.
 */
class CityResponseTypeToken : ddb<ApiResponse<ApiCity>>()

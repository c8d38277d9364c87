package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing captures ApiResponse<ApiCity>, which erasure would otherwise drop.
 */
class CityResponseTypeToken : ddb<ApiResponse<ApiCity>>()

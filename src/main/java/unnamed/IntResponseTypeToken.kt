package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing captures ApiResponse<Int>, which erasure would otherwise drop.
 */
class IntResponseTypeToken : ddb<ApiResponse<Int>>()

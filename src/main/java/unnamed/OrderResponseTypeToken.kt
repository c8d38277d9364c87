package unnamed

import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing captures ApiResponse<ApiOrder>, which erasure would otherwise drop.
 */
class OrderResponseTypeToken : ddb<ApiResponse<ApiOrder>>()

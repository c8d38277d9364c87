/*
 * Captures ApiResponse<ApiOrder> so Gson can deserialize the wrapped order type.
 */
package unnamed

import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class OrderResponseTypeToken : TypeToken<ApiResponse<ApiOrder>>()

/*
 * Captures ApiResponse<ApiOrder> as a runtime type, so Gson can deserialize despite erasure.
 */
package unnamed

import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class OrderResponseType : TypeToken<ApiResponse<ApiOrder>>()

/*
 * Keeps the full generic type ApiResponse<ApiDeliveryCart?> so Gson can deserialize it at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiDeliveryCart
import ru.talvira.api.model.ApiResponse

class DeliveryCartResponseTypeToken : TypeToken<ApiResponse<ApiDeliveryCart?>>()

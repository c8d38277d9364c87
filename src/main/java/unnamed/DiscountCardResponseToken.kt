/*
 * Captures the full generic type ApiResponse of a nullable ApiDiscountCard, so Gson can read it at
 * runtime.
 */
package unnamed

import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class DiscountCardResponseToken : TypeToken<ApiResponse<ApiDiscountCard?>>()

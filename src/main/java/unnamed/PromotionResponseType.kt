/*
 * Captures ApiResponse<ApiPromotion> as a runtime type, so Gson can deserialize despite erasure.
 */
package unnamed

import ru.talvira.api.model.ApiPromotion
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class PromotionResponseType : TypeToken<ApiResponse<ApiPromotion>>()

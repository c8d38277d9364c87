/*
 * Gson type token that keeps the Boolean argument of ApiResponse for deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ApiBooleanResponseTypeToken : TypeToken<ApiResponse<Boolean>>()

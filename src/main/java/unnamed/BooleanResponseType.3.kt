/*
 * Gson type token for ApiResponse<Boolean?>, keeping the generic argument at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class BooleanResponseType : TypeToken<ApiResponse<Boolean?>>()

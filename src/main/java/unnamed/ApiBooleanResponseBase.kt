/*
 * Captures the ApiResponse<Boolean> generic type for Gson to deserialize at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class ApiBooleanResponseBase : TypeToken<ApiResponse<Boolean>>()

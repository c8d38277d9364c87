/*
 * Captures ApiResponse<Boolean> as a runtime type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class BooleanResponseCall : TypeToken<ApiResponse<Boolean>>()

/*
 * Subclassing Gson's TypeToken keeps the generic type ApiResponse<*> available at runtime.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ApiResponseCall : TypeToken<ApiResponse<*>>()

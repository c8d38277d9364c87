/*
 * Gson TypeToken that keeps the generic type ApiResponse<Boolean> available at runtime despite
 * erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class BooleanApiResponseType : TypeToken<ApiResponse<Boolean>>()

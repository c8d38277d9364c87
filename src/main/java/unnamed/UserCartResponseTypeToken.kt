/*
 * Captures the generic type ApiResponse<ApiUserCartResponse> for Gson, which needs a subclass to
 * keep type arguments.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiUserCartResponse

class UserCartResponseTypeToken : TypeToken<ApiResponse<ApiUserCartResponse>>()

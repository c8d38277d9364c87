/*
 * TypeToken subclass that keeps the type ApiResponse<ApiUserCartResponse> available to Gson at
 * runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiUserCartResponse

internal class UserCartResponseHolder : TypeToken<ApiResponse<ApiUserCartResponse>>()

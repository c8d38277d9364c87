/*
 * A Gson TypeToken that keeps ApiResponse<ApiUserCartResponse> available at runtime for
 * deserializing the user's cart.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiUserCartResponse

class UserCartResponseType : TypeToken<ApiResponse<ApiUserCartResponse>>()

/*
 * Keeps the generic type ApiResponse<ApiLoginByJWTResponse> at runtime for Gson deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class LoginByJwtResponseType : TypeToken<ApiResponse<ApiLoginByJWTResponse>>()

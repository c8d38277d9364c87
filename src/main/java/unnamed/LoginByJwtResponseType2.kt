/*
 * Gson TypeToken subclass capturing ApiResponse<ApiLoginByJWTResponse> as a full generic type.
 */
package unnamed

import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class LoginByJwtResponseType2 : TypeToken<ApiResponse<ApiLoginByJWTResponse>>()

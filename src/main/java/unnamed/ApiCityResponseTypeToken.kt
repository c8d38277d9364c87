/*
 * Gson type token that keeps the ApiCity argument of ApiResponse for deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ApiCityResponseTypeToken : TypeToken<ApiResponse<ApiCity>>()

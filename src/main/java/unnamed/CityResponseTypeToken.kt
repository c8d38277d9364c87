/*
 * Captures ApiResponse<ApiCity> as a full generic type for Gson deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class CityResponseTypeToken : TypeToken<ApiResponse<ApiCity>>()

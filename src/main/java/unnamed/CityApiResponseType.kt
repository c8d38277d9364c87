/*
 * Captures ApiResponse<ApiCity> as a Gson TypeToken so the type argument survives erasure.
 */
package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class CityApiResponseType : TypeToken<ApiResponse<ApiCity>>()

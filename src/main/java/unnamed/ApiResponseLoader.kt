/*
 * Pins TypeToken to ApiResponse with a star-projected element type.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ApiResponseLoader : TypeToken<ApiResponse<*>>()

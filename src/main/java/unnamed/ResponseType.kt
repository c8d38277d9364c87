/*
 * Gson TypeToken for ApiResponse with a wildcard, leaving the payload type open.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

internal class ResponseType : TypeToken<ApiResponse<*>>()

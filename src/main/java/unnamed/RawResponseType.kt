/*
 * Captures ApiResponse with a wildcard argument, leaving its payload type unspecified for Gson.
 */
package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class RawResponseType : TypeToken<ApiResponse<*>>()

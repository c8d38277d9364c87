/*
 * Captures ApiResponse<ApiCascadeStatus> as a Gson type token.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiCascadeStatus
import ru.talvira.api.model.ApiResponse

class CascadeStatusStore : TypeToken<ApiResponse<ApiCascadeStatus>>()

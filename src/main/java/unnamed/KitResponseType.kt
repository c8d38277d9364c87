/*
 * Captures the full generic type ApiResponse<ApiKit> so Gson can deserialize it despite type
 * erasure.
 */
package unnamed

import ru.talvira.api.model.ApiKit
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class KitResponseType : TypeToken<ApiResponse<ApiKit>>()

/*
 * Supplies Gson a TypeToken for parsing an ApiResponse that wraps a Boolean.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

class ApiBooleanResponseHolder : TypeToken<ApiResponse<Boolean>>()

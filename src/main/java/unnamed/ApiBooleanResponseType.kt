package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes ApiResponse<Boolean> as the type argument of TypeToken by subclassing.
 */
class ApiBooleanResponseType : TypeToken<ApiResponse<Boolean>>()

package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes ApiResponse<Boolean> as the type argument of ddb by subclassing.
 */
class ApiBooleanResponseType : ddb<ApiResponse<Boolean>>()

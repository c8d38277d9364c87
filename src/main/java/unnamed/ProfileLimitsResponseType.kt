package unnamed

import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * The subclass keeps ApiResponse<ApiProfileLimits> as ddb's type argument, readable at runtime.
 */
class ProfileLimitsResponseType : ddb<ApiResponse<ApiProfileLimits>>()

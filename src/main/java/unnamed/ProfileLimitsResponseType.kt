package unnamed

import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps ApiResponse<ApiProfileLimits> as TypeToken's type argument, readable at runtime.
 */
class ProfileLimitsResponseType : TypeToken<ApiResponse<ApiProfileLimits>>()

package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse

/**
 * Fixes ApiResponse<Boolean> as the type argument captured by TypeToken.
 */
class ApiResponseBooleanTypeAlt : TypeToken<ApiResponse<Boolean>>()

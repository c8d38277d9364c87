package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture
import ru.talvira.api.model.ApiResponse

/**
 * Fixes ApiResponse<Boolean> as the type argument captured by TypeCapture.
 */
class ApiResponseBooleanType : TypeCapture<ApiResponse<Boolean>>()

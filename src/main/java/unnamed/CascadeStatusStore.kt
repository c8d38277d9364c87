package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture
import ru.talvira.api.model.ApiCascadeStatus
import ru.talvira.api.model.ApiResponse

/**
 * The full generic type, response wrapper included, is kept as the superclass type argument.
 */
class CascadeStatusStore : TypeCapture<ApiResponse<ApiCascadeStatus>>()

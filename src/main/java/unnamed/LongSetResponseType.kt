package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeCapture
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps the full generic type ApiResponse<Set<Long>> available at runtime despite
 * erasure.
 */
class LongSetResponseType : GenericTypeCapture<ApiResponse<Set<Long>>>()

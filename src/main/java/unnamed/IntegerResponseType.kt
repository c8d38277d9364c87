package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing fixes ApiResponse<Int>, so the full type survives erasure at runtime.
 */
class IntegerResponseType : TypeCapture<ApiResponse<Int>>()

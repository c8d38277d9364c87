package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Subclassing keeps ApiResponse<String> in the superclass signature for runtime lookup.
 */
class StringResponseType : ddb<ApiResponse<String>>()

package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Carries the ApiResponse<Boolean> type argument to ddb; adds no members.
 */
class SimpleBooleanResponseType : ddb<ApiResponse<Boolean>>()

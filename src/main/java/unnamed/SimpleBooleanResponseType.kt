package unnamed

import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Carries the ApiResponse<Boolean> type argument to TypeToken; adds no members.
 */
class SimpleBooleanResponseType : TypeToken<ApiResponse<Boolean>>()

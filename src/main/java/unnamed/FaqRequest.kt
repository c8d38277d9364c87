package unnamed

import ru.talvira.api.model.ApiFAQCategory
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the ddb type argument to ApiResponse<List<ApiFAQCategory>> and adds no members.
 */
class FaqRequest : ddb<ApiResponse<List<ApiFAQCategory>>>()

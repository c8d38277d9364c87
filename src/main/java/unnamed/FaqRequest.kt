package unnamed

import ru.talvira.api.model.ApiFAQCategory
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the TypeToken type argument to ApiResponse<List<ApiFAQCategory>> and adds no members.
 */
class FaqRequest : TypeToken<ApiResponse<List<ApiFAQCategory>>>()

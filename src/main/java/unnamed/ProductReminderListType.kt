package unnamed

import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to an ApiResponse holding a list of ApiProductReminderSummary.
 */
class ProductReminderListType : TypeToken<ApiResponse<List<ApiProductReminderSummary>>>()

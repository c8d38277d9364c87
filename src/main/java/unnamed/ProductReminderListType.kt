package unnamed

import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes the type argument of ddb to an ApiResponse holding a list of ApiProductReminderSummary.
 */
class ProductReminderListType : ddb<ApiResponse<List<ApiProductReminderSummary>>>()

package unnamed

import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Empty subclass; its only content is the type argument given to ddb.
 */
class ProductReminderResponseType3 : ddb<ApiResponse<ApiProductReminder>>()

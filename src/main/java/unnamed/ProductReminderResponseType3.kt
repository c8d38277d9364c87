package unnamed

import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiResponse

/**
 * Empty subclass; its only content is the type argument given to ddb.
 */
class ProductReminderResponseType3 : ddb<ApiResponse<ApiProductReminder>>()

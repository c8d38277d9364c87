package unnamed

import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiResponse

class ProductReminderResponseTypeToken : ddb<ApiResponse<ApiProductReminder>>()

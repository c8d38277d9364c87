package unnamed

import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ProductReminderResponseTypeToken : TypeToken<ApiResponse<ApiProductReminder>>()

/*
 * Gson type token for a response holding a list of reminder schedule items.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiResponse

class ReminderScheduleResponseType : TypeToken<ApiResponse<List<ApiReminderScheduleItem>>>() {
}

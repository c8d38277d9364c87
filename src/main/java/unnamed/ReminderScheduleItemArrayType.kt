/*
 * A Gson TypeToken for deserializing a JSON array straight into Array<ApiReminderScheduleItem>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiReminderScheduleItem

class ReminderScheduleItemArrayType : TypeToken<Array<ApiReminderScheduleItem>>()

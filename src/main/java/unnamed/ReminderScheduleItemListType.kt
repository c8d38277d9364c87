/*
 * Gson TypeToken capturing ArrayList<DAOReminderScheduleItem> as its generic type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.database.dao.DAOReminderScheduleItem

class ReminderScheduleItemListType : TypeToken<ArrayList<DAOReminderScheduleItem>>()

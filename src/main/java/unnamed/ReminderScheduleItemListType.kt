package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture
import ru.talvira.app.database.dao.DAOReminderScheduleItem

class ReminderScheduleItemListType : TypeCapture<ArrayList<DAOReminderScheduleItem>>()

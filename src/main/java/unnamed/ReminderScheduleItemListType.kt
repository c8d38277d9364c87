package unnamed

import ru.talvira.app.database.dao.DAOReminderScheduleItem

class ReminderScheduleItemListType : TypeCapture<ArrayList<DAOReminderScheduleItem>>()

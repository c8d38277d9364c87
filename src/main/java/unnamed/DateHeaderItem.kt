package unnamed

import ru.talvira.app.model.local.Text

/** The day header above the first feed entry of each day. */
data class DateHeaderItem(val epochDay: Long, val title: Text)

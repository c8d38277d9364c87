package unnamed

import java.time.LocalDate

/**
 * Opens one day of the details list.
 */
data class DateHolder(val date: LocalDate)

/*
 * Storable delivery date in one of three shapes: date only, date with an exact time, or date with
 * a time range.
 */
package ru.talvira.app.model.local

import ru.talvira.app.model.storable.Storable

sealed interface DeliveryDate : Storable {

  data class DateOnly(val date: String) : DeliveryDate

  data class ExactTime(val date: String, val time: String) : DeliveryDate

  data class TimeRange(val date: String, val timeFrom: String, val timeTo: String) : DeliveryDate
}

/*
 * Expands a reminder into dated entries. It starts from the given time, or from the reminder's
 * start when none is given, and moves forward one period at a time, setting each schedule time
 * onto that day. It keeps an entry only if it falls strictly after the start and no later than the
 * end bound, and it marks entries that are already past nowTime as alarmed.
 */
package ru.talvira.app.utils.reminder

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import ru.talvira.app.database.dao.ReminderEntity
import ru.talvira.app.database.dao.ReminderScheduleProgressEntity
import ru.talvira.app.utils.minOf

internal class ReminderScheduleHandlerImpl {

    internal fun buildSchedule(
        reminder: ReminderEntity,
        nowTime: LocalDateTime,
        time: LocalDateTime?
    ): List<ReminderScheduleProgressEntity> {

        val entities = mutableListOf<ReminderScheduleProgressEntity>()

        val timeFrom = (time ?: reminder.beginAt).truncatedTo(ChronoUnit.MINUTES)
        // the schedule is built at most 10 days ahead of now
        var timeTo = nowTime.plusDays(10L)
        // A duration of zero means the reminder has no end. Otherwise the bound is beginAt plus
        // duration minus one days, and that bound keeps beginAt's clock time, so later entries on
        // the last day are dropped.
        if (reminder.duration != 0L) {
            val endDate = reminder.beginAt.plusDays(reminder.duration - 1)
            timeTo = minOf(timeTo, endDate)
        }

        var baseDay = timeFrom
        var needNext = true
        while (needNext) {
            for (scheduleTime in reminder.schedule) {
                val scheduleEntryTime = baseDay.with(scheduleTime.time)
                // Example with times 09:00 and 21:00, period 1, start at day 0 12:00 and bound at
                // day 1 12:00: the loop keeps day 0 21:00 and day 1 09:00, then day 1 21:00 passes
                // the bound and ends the loop.
                if (scheduleEntryTime <= timeTo) {
                    if (timeFrom < scheduleEntryTime) {
                        entities += ReminderScheduleProgressEntity(
                            reminderId = reminder.id,
                            count = scheduleTime.count,
                            time = scheduleEntryTime,
                            isAlarmed = scheduleEntryTime < nowTime
                        )
                    }
                } else {
                    needNext = false
                }
            }
            baseDay = baseDay.plusDays(reminder.period)
        }

        return entities
    }
}

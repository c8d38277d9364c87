/*
 * Holds a LocalTime with a Float count; equality compares both.
 */
package ru.talvira.app.database.dao

import java.time.LocalTime

data class DAOReminderScheduleItem(
    val time: LocalTime,
    val count: Float
)

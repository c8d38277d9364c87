/*
 * Writes one reminder into the app's Room database and reads it back by id, checking that the
 * stored and loaded entities are equal.
 */
package ru.talvira.app.jobs

import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.app.MainUITest
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.database.dao.ReminderEntity

/** The Room database MainUI's app opens keeps a reminder with its rule, schedule and start (the type converters). */
class LocalDatabaseJobTest : MainUITest() {

    @Test
    fun reminderRoundTrip() {
        launch()
        val reminder = ReminderEntity(
            7, 10, 1, ApiValue("after", "После еды"),
            listOf(ApiReminderScheduleItem(LocalTime.of(8, 0), 1f), ApiReminderScheduleItem(LocalTime.of(22, 0), 0.5f)),
            30f, 5f, false, LocalDateTime.of(2026, 12, 16, 0, 0), 1001, true, true
        )
        // The DAO calls run on the IO dispatcher rather than the test thread, and runBlocking
        // waits until the read returns.
        val stored = runBlocking(Dispatchers.IO) {
            val dao = AppDatabase.instance.reminderDao()
            dao.insertReminders(reminder)
            dao.getReminder(7)
        }
        // Passes only if every value that ReminderEntity's equals compares comes back from the
        // database unchanged.
        assertEquals(reminder, stored)
    }
}

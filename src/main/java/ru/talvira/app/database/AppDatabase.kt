/*
 * Declares the Room database exposing the reminder DAO, plus one lateinit shared instance.
 */
package ru.talvira.app.database

import androidx.room.RoomDatabase
import ru.talvira.app.database.dao.ReminderDAO

abstract class AppDatabase : RoomDatabase() {
    abstract fun reminderDao(): ReminderDAO

    companion object {
        lateinit var instance: AppDatabase
    }
}

/*
 * Implements the Room database: its open delegate creates the reminder, reminder_progress and
 * product_info tables, the index on reminder.notified and the room_master_table identity row, and
 * sets up change tracking on every open. The invalidation tracker and clearAllTables name the same
 * three tables as createAllTables and dropAllTables, so adding a table means changing all four
 * places together. The reminder DAO is built lazily on first request and reused afterwards.
 */
package ru.talvira.app.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ru.talvira.app.database.dao.ReminderDAO
import ru.talvira.app.database.dao.ReminderDAO_Impl

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls to reminderDao() still
     * create only one ReminderDAO_Impl.
     */
    private val _reminderDao: Lazy<ReminderDAO> = lazy { ReminderDAO_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1; the two identical hash arguments must equal the hash inserted into
        // room_master_table in createAllTables, or Room treats the stored schema as different.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
            "5c0340f33624891f2106afdb2368364e", "5c0340f33624891f2106afdb2368364e") {
            override fun createAllTables(connection: SQLiteConnection) {
                // reminder.id is a plain INTEGER primary key without AUTOINCREMENT, unlike
                // reminder_progress; rule, schedule, current_amount, notify_amount and begin_at
                // are its only nullable columns.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `period` INTEGER NOT NULL, `rule` TEXT, `schedule` TEXT, `current_amount` REAL, `notify_amount` REAL, `notified` INTEGER NOT NULL, `begin_at` INTEGER, `product_id` INTEGER NOT NULL, `synchronized` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_notified` ON `reminder` (`notified`)")
                // AUTOINCREMENT stops SQLite from reusing ids of deleted progress rows;
                // reminder_id has no foreign key, so removing a reminder leaves its progress rows
                // in place.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reminder_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `timeline` INTEGER, `checked` INTEGER NOT NULL, `alert_shown` INTEGER NOT NULL, `synchronized` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `product_info` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `info` TEXT NOT NULL, `description` TEXT NOT NULL, `current_amount` REAL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single identity row even when tables are recreated
                // after dropAllTables.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c0340f33624891f2106afdb2368364e')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the three app tables are dropped; room_master_table stays and its row is
                // overwritten by the next createAllTables.
                connection.execSQL("DROP TABLE IF EXISTS `reminder`")
                connection.execSQL("DROP TABLE IF EXISTS `reminder_progress`")
                connection.execSQL("DROP TABLE IF EXISTS `product_info`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Runs on every open, so change tracking is in place for each new connection.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Runs before any migration; no FTS tables are created here, so it has no such
                // triggers to find in this schema.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Version 1 is the only schema, so there is nothing older to compare against.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // No shadow or view tables exist, so both maps stay empty and only these three table names
        // can be observed.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminder", "product_info", "reminder_progress")
    }

    override fun clearAllTables() {
        // false states that the schema has no foreign keys, which matches the tables created
        // above.
        super.performClear(false, "reminder", "product_info", "reminder_progress")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Version 1 has no auto-migrations, so the list is empty.
        return arrayListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // ReminderDAO is registered with an empty list.
        map[ReminderDAO::class] = ReminderDAO_Impl.getRequiredConverters().map { it.kotlin }
        return map
    }

    override fun reminderDao(): ReminderDAO {
        // Every call returns the same instance held by _reminderDao.
        return _reminderDao.value
    }
}

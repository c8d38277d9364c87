package ru.talvira.app.database

import kotlin.reflect.KClass
import unnamed.AppDatabaseDelegate
import unnamed.DatabaseAccessor
import unnamed.qp0
import unnamed.s95

class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first reminderDao() call, then the same instance is returned every time.
     */
    private val _reminderDao: Lazy<DatabaseAccessor> = lazy { ReminderDAO_Impl(this) }

    override fun c(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return arrayListOf()
    }

    override fun d(): s95 {
        val map = LinkedHashMap<String, String>()
        val map1 = LinkedHashMap<String, Set<String>>()
        // Both maps are passed empty; only the three table names are supplied.
        return s95(this, map, map1, "reminder", "product_info", "reminder_progress")
    }

    override fun e(): qp0 {
        return AppDatabaseDelegate(this)
    }

    override fun i(): Set<KClass<*>> {
        return mutableSetOf<KClass<*>>()
    }

    override fun j(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // DatabaseAccessor is registered with an empty list.
        map[DatabaseAccessor::class] = emptyList()
        return map
    }

    override fun reminderDao(): DatabaseAccessor {
        return _reminderDao.value
    }
}

package ru.talvira.app.database

import unnamed.DatabaseAccessor
import unnamed.zj9

abstract class AppDatabase : zj9() {
    abstract fun reminderDao(): DatabaseAccessor

    companion object {
        /**
         * Must be assigned before first use; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppDatabase
    }
}

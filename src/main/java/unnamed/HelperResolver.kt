/*
 * Offers a shared way to get a DatabaseHelper cached in an ObjectHolder, and leaves subclasses to
 * resolve a target from touch state and input.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

abstract class HelperResolver {

    companion object {
        // Reuses the cached helper while it still wraps the same database.
        @JvmStatic
        fun obtainHelper(holder: ObjectHolder, db: SQLiteDatabase): DatabaseHelper {
            var helper = holder.wrapped as DatabaseHelper?
            if (helper == null || helper.database != db) {
                helper = DatabaseHelper(db)
                // Storing the new helper back lets the next call with the same db reuse it.
                holder.wrapped = helper
            }
            return helper
        }
    }

    abstract fun resolve(state: TouchStateHolder, input: Input): ResolvedTarget
}

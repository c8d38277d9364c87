/*
 * Room DAO over the reminders, progress and reminder_product tables. Every method is a plain
 * synchronous call, so each one blocks its caller while it runs. Deleting a reminder does not
 * touch its progress rows; those are removed through deleteProgress.
 */
package ru.talvira.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDateTime

@Dao
interface ReminderDAO {
    @Query("select * from reminders")
    fun getReminders(): List<ReminderEntity>

    /**
     * The reminders key is (reminderId, productId), so several rows may share this id and only one
     * of them is returned.
     */
    @Query("select * from reminders where reminderId = :id")
    fun getReminder(id: Long): ReminderEntity?

    @Query("select * from reminders where isActive = 1 and isNotified = 0")
    fun getPending(): List<ReminderEntity>

    /**
     * Plain Insert uses the ABORT conflict strategy, so inserting an existing (reminderId,
     * productId) pair throws.
     */
    @Insert
    fun insertReminders(vararg reminders: ReminderEntity)

    @Update
    fun updateReminders(vararg reminders: ReminderEntity)

    /**
     * Removes every row with this reminderId, whatever its product.
     */
    @Query("delete from reminders where reminderId = :id")
    fun deleteReminder(id: Long)

    @Query("delete from progress where reminderId = :reminderId")
    fun deleteProgress(reminderId: Long)

    @Query("delete from reminders where reminderId = :id")
    fun deleteById(id: Long)

    @Query(
        "update reminders set isNotified = :shown " +
                "where reminderId = :id"
    )
    /**
     * The default marks a reminder as shown; passing false makes an active reminder show up in
     * getPending again.
     */
    fun setAlertShown(id: Long, shown: Boolean = true)

    @Query(
        "update reminders set isSyncDone = :syncDone " +
                "where reminderId = :id"
    )
    fun setSynchronized(id: Long, syncDone: Boolean = true)

    @Query(
        "update progress set isChecked = :checked " +
                "where progressId = :id"
    )
    /**
     * Returns the number of updated rows, which is 0 when no progress row has this id.
     */
    fun setAlertChecked(id: Long, checked: Boolean = true) : Int

    @Query("select * from progress where isChecked = 0 order by timeline")
    fun getAllProgress(): List<ReminderScheduleProgressEntity>

    @Update
    fun updateProgress(progress: Iterable<ReminderScheduleProgressEntity>)

    /**
     * Counts unchecked progress rows that either pass the timeline comparison against SQLite's
     * current time or have an amount of 0.
     */
    @Query("select count(*) from progress where isChecked = 0 and (timeline < datetime('now') or amount = 0)")
    fun count2(): Int

    @Query("select * from progress where reminderId = :reminderId order by timeline")
    fun getProgressByReminder(reminderId: Long): List<ReminderScheduleProgressEntity>

    @Query("select * from progress where progressId = :id limit 1")
    fun getProgress(id: Long): ReminderScheduleProgressEntity?

    @Query("select * from reminder_product")
    fun getAllProducts(): List<ProductInfoEntity>

    /**
     * Returns null when no product with this id has been stored.
     */
    @Query("select * from reminder_product where id = :id")
    fun getProductInfo(id: Long): ProductInfoEntity?

    @Query("select min(beginAt) from reminders where reminderId = :id")
    fun getBeginAt(id: Long): LocalDateTime?

    @Insert
    fun insertProducts(vararg p: ProductInfoEntity)

    /**
     * Update matches rows by id; entities with no stored row change nothing.
     */
    @Update
    fun updateProducts(vararg p: ProductInfoEntity)
}

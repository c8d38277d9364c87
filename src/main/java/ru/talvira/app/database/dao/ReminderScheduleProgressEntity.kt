/*
 * Room row in the progress table for one scheduled entry of a reminder: the amount due at
 * timeline, plus flags for checked, alert shown and sync state.
 */
package ru.talvira.app.database.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(
    tableName = "progress"
)
/**
 * An id of 0 lets Room assign the key on insert; syncDone defaults to true, while new
 * ReminderEntity rows start unsynced.
 */
data class ReminderScheduleProgressEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "progressId")
    val id: Long = 0,
    val reminderId: Long,
    val amount: Float,
    val timeline: LocalDateTime,
    @ColumnInfo(name = "isChecked")
    val checked: Boolean = false,
    @ColumnInfo(name = "isAlertShown")
    val alertShown: Boolean = false,
    @ColumnInfo(name = "isSyncDone")
    val syncDone: Boolean = true
)

/*
 * Callback contract that passes implementers the count of active reminders as an Int.
 */
package ru.talvira.app.screens

interface IRemindersAware {
    fun updateActiveReminders(active: Int)
}

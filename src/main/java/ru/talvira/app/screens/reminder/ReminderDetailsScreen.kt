/*
 * Shows one reminder as a list: the reminder's product row first, then its doses grouped by day.
 * The doses can be marked taken or cancelled, and the reminder can be edited, copied or deleted.
 * onResume shows the loader and calls loadReminder, which fetches the reminder by reminderId; on
 * success it hides the empty state and hands the reminder to buildScheduleItems, which replaces
 * the adapter's data. toggleDose sends the change to the server, writes the result into the local
 * progress rows, and rebuilds the list from the reminder the server returns. reminderId is the
 * state everything depends on; it is saved to and restored from the bundle under "ReminderId".
 */
package ru.talvira.app.screens.reminder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiReminderScheduleProgressItem
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.databinding.ScreenReminderDetailsBinding as ReminderDetailsBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyUiPaddingToView
import unnamed.ActionSheets
import unnamed.BaseScreenFragment
import ru.talvira.app.screens.ScreenGroup
import unnamed.DateHolder
import unnamed.MainTab
import unnamed.MenuAction
import unnamed.ReminderDetailsAdapter
import unnamed.ReminderProductItem
import unnamed.ScheduleDivider
import unnamed.ScheduleItem
import unnamed.ScheduleSectionEnd
import unnamed.Screen
import unnamed.ServiceLocator
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class ReminderDetailsScreen : AppScreen<ReminderDetailsBinding>(
    ReminderDetailsBinding::class.java, Screen.ReminderDetails, group = ScreenGroup.ReminderAdd
) {
    override val presentationMode: MainTab = MainTab.Home

    /**
     * Created on first use; setupBinding and buildScheduleItems both read .value, so they share
     * one adapter instance.
     */
    val adapter = lazy { ReminderDetailsAdapter(this) }

    /**
     * Stays 0 until restoreState runs; the fetch, toggleDose and isSameScreen all use this value.
     */
    var reminderId: Long = 0
    var searchQuery: String? = null

    override fun setupBinding(binding: ReminderDetailsBinding, inflater: LayoutInflater) = with(binding) {
        toolbarContainer.applyUiPaddingToView(activity as MainUI?)
        buttonBack.root.setOnClickListener { goBack() }
        with(emptyState) {
            root.visibility = View.VISIBLE
            message.setText(R.string.loading)
        }
        contentList.adapter = this@ReminderDetailsScreen.adapter.value
        contentRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once. Only onResume shows the loader container, so a
            // pull-to-refresh reloads without it.
            contentRefresh.isRefreshing = false
            loadReminder()
        }
    }

    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean {
        // Two screens count as the same only when both are ReminderDetailsScreen with equal ids:
        // ids 5 and 5 match, ids 5 and 6 don't.
        return if (other !is ReminderDetailsScreen) false else reminderId == other.reminderId
    }

    override fun restoreState(bundle: Bundle) {
        // A bundle without the key gives 0.
        reminderId = bundle.getLong("ReminderId", 0L)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putLong("ReminderId", reminderId)
        return bundle
    }

    override fun updateFrom(screen: AppScreen<*>) {
        if (screen !is ReminderDetailsScreen) return
        val query = screen.searchQuery
        // Only a non-blank query taken from another details screen is kept; null, "" or "  " leave
        // searchQuery as it was.
        if (query.isNullOrBlank()) return

        searchQuery = query
        runWhenResumed()
    }

    override fun onResume() {
        super.onResume()
        // Shown before each load on resume; loadReminder hides it once the call returns, whether
        // or not a reminder came back.
        binding.loaderContainer.visibility = View.VISIBLE

        loadReminder()
    }

    fun loadReminder() {
        launchScope().launch {
            // A null response and a null result both end up as null here.
            val reminder = ServiceLocator.api.getReminder(reminderId)?.result
            binding.loaderContainer.visibility = View.GONE
            if (reminder == null) {
                showErrorNotification()
                return@launch
            }
            // The empty state is hidden only after a successful load, so after a failure the
            // loading message stays on screen.
            binding.emptyState.root.visibility = View.GONE
            buildScheduleItems(reminder)
        }
    }

    /**
     * Edit, copy or delete the reminder.
     */
    fun showActions(reminder: ApiProductReminder) {
        logEvent("details tap")
        ActionSheets.show(
            this,
            MenuAction(R.drawable.ic_edit, R.string.menu_action_edit_item) { navigateTo(TargetScreen.ReminderEdit(reminder), null) },
            MenuAction(R.drawable.ic_pause, R.string.menu_action_copy_item) {
                // The copy starts now in the app's time zone rather than at the original's start.
                navigateTo(TargetScreen.ReminderCreate(reminder.copy(startAt = ZonedDateTime.now(ServiceLocator.preferences.timeZone))), null)
            },
            MenuAction(R.drawable.ic_delete, R.string.menu_action_delete_item) {
                // The context is read in the click handler, before the coroutine starts, and
                // passed on so that removeReminder can start the service with it.
                val context = requireContext()
                launchScope().launch { deleteReminder(reminder.productReminderId, context) }
            }
        )
    }

    /**
     * Deletes the reminder (see removeReminder); once it is gone, the screen closes.
     */
    suspend fun deleteReminder(reminderId: Long, context: Context) {
        // The screen closes only when removeReminder returns true; on failure removeReminder has
        // already shown the error, and the screen stays open.
        if (removeReminder(reminderId, context)) goBack()
    }

    /**
     * A tap on a dose: an open one is marked taken, a taken one is cancelled.
     */
    fun onDoseClick(item: ApiReminderScheduleProgressItem) {
        // completed picks the event name here, and in toggleDose it picks the direction of the
        // change.
        if (!item.completed) {
            logEvent("take in control")
        } else {
            logEvent("take in cancel")
        }
        launchScope().launch { toggleDose(item) }
    }

    /**
     * Sends the change with reminders.UpdateProgress; the local progress row of that dose follows
     * the server's answer, so the service doesn't send it again.
     */
    suspend fun toggleDose(item: ApiReminderScheduleProgressItem) {
        // The same one-element list goes in the first argument to take a dose or the second to
        // cancel it. An open dose sends ([time], []); a taken dose sends ([], [time]).
        val time = listOf(item.dateTime.toString())
        val take = !item.completed
        val reminder = ServiceLocator.api.updateReminderProgress(
            reminderId, if (take) time else emptyList(), if (take) emptyList() else time
        )
        // On a null response nothing local changes and the list is not rebuilt.
        if (reminder == null) {
            showErrorNotification()
            return
        }
        withContext(Dispatchers.IO) {
            val dao = AppDatabase.instance.reminderDao()
            // Local rows are matched by local date-time in the device's default zone, not in the
            // preferences zone. A dose at 08:00+03:00 on a device set to UTC matches rows with
            // timeline 05:00.
            val timeline = item.dateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            val rows = dao.getProgressByReminder(reminderId).filter { it.timeline == timeline }
            // Every matching row gets the new checked value and syncDone = true. With no match,
            // nothing is written.
            if (rows.isNotEmpty()) dao.updateProgress(rows.map { it.copy(checked = take, syncDone = true) })
        }
        buildScheduleItems(reminder)
    }
}

/**
 * The list starts with the product row. Days are grouped in the preferences time zone and kept in
 * order of their first dose in scheduleProgress. Each day up to today adds a DateHolder, its doses
 * in reverse order with dividers between them, and a ScheduleSectionEnd. A day with doses A, B, C
 * gives: DateHolder, C, divider, B, divider, A, end.
 */
fun ReminderDetailsScreen.buildScheduleItems(reminder: ApiProductReminder) {
    val list = mutableListOf<Any>()
    list.add(ReminderProductItem(reminder))

    // Today in the preferences zone; the filter below keeps today and earlier days and drops later
    // ones.
    val today = LocalDate.now(ServiceLocator.preferences.timeZone)
    reminder.scheduleProgress
        .groupBy { it.dateTime.withZoneSameInstant(ServiceLocator.preferences.timeZone).toLocalDate() }
        .filter { !today.isBefore(it.key) }
        .forEach { (date, schedule) ->
            list.add(DateHolder(date))

            // Items of a day are listed from the last one to the first one
            schedule.listIterator(schedule.size).apply {
                if (hasPrevious()) {
                    list.add(ScheduleItem(previous()))

                    while (hasPrevious()) {
                        list.add(ScheduleDivider())
                        list.add(ScheduleItem(previous()))
                    }
                }
            }
            list.add(ScheduleSectionEnd())
        }

    val itemAdapter = adapter.value
    itemAdapter.replaceData(list)
}

/**
 * Navigates only when the reminder has notification settings and current stocks are at or below
 * the notification level: 3 against 5 navigates, 5 against 5 navigates, 6 against 5 does not.
 */
fun ReminderDetailsScreen.showStockAlert(reminder: ApiProductReminder) {
    val notificationSettings = reminder.notificationSettings ?: return
    if (notificationSettings.currentStocks <= notificationSettings.notificationStocks) {
        navigateTo(TargetScreen.ProductDetails(ScreenGroup.Home, reminder.product.productId), null)
    }
}

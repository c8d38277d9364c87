/*
 * Lists the user's reminders in an active section and a completed section, with banners when
 * notifications or exact alarms are off. onResume calls loadSummaries, which fetches the full
 * reminders, keeps them as summaries and calls rebuildItems. rebuildItems turns summaries and
 * expanded into rows and replaces the adapter's data. toggleCompleted and the notification
 * permission result rebuild from the stored state without a new request. removeReminder, shared
 * with the details screen, deletes on the server first and only then starts the service that drops
 * the reminder's alarms.
 */
package ru.talvira.app.screens.reminder

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenReminderListBinding as ReminderListBinding
import ru.talvira.app.screens.APushNotificationAskingScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.reminder.ReminderProcessingService
import unnamed.AppFormatUtils
import ru.talvira.app.screens.ScreenGroup
import unnamed.ExactAlarmsDisabledItem
import unnamed.Header
import unnamed.MainTab
import unnamed.NotificationsDisabledItem
import unnamed.ReminderEmpty
import unnamed.ReminderListAdapter
import unnamed.ReminderListClickListener
import unnamed.ReminderProductSelect
import unnamed.Screen
import unnamed.SectionEnd
import unnamed.ServiceLauncher
import unnamed.ServiceLocator
import unnamed.SummaryDivider
import java.time.LocalDate

class ReminderListScreen : APushNotificationAskingScreen<ReminderListBinding>(
    ReminderListBinding::class.java, Screen.ReminderList, screenTag = ScreenGroup.Home
) {
    override val presentationMode: MainTab = MainTab.Home

    val adapter = lazy { ReminderListAdapter(this) }

    /**
     * Holds the last successful load; a failed load leaves the previous list in place.
     */
    var summaries: List<ApiProductReminderSummary> = emptyList()
    /**
     * Starts true. The completed rows after the first are added only while this is false, so at
     * first only one completed reminder is listed.
     */
    var expanded = true

    override fun setupBinding(binding: ReminderListBinding, inflater: LayoutInflater) = with(binding) {
        toolbarContainer.applyUiPaddingToView(activity as MainUI?)

        buttonBack.root.setOnClickListener(ReminderListClickListener(this@ReminderListScreen, 0))
        val adapter = this@ReminderListScreen.adapter
        reminderList.adapter = adapter.value
        reminderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The scroll button is re-checked on every scroll step.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateScrollButton(recyclerView)
        })
        // After each update of the items the button follows the new last row.
        adapter.value.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Posted, so the check runs after the list has handled the change rather than
                // during the change notification.
                reminderList.post { updateScrollButton(reminderList) }
            }

            // Range changes, inserts and removals all go through onChanged, so every one of them
            // re-checks the button.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })

        contentRefresh.setOnRefreshListener {
            // The spinner is cleared at once; loadSummaries shows its own loader.
            contentRefresh.isRefreshing = false
            loadSummaries()
        }
        actionButton.setOnClickListener(ReminderListClickListener(this@ReminderListScreen, 4))
    }

    override fun onNotificationPermissionResult(isGranted: Boolean) {
        // The banners depend on the permission, so the rows are rebuilt from the current summaries
        // without a reload.
        rebuildItems()
    }

    /**
     * Tap on the notifications-disabled banner.
     */
    fun handleActionClick() {
        askNotificationPermission()
    }

    /**
     * Tap on a completed-section header: shows or hides the rest of the section.
     */
    fun toggleCompleted() {
        expanded = !expanded
        rebuildItems()
    }

    override fun onResume() {
        super.onResume()
        loadSummaries()
    }

    fun loadSummaries() {
        // The loader and the "list empty" message are shown before the request starts.
        binding.loaderContainer.visibility = View.VISIBLE

        binding.emptyState.root.visibility = View.VISIBLE
        binding.emptyState.message.setText(R.string.reminder_list_empty)

        launchScope().launch {
            val loaded = ServiceLocator.api.loadReminders()
            if (loaded == null) {
                showErrorNotification()
            } else {
                summaries = loaded.map { it.toSummary() }
            }
            // The empty state is hidden whatever the result. rebuildItems adds a ReminderEmpty row
            // when there are no summaries, and after a failure it redraws the old summaries.
            binding.emptyState.root.visibility = View.GONE
            rebuildItems()
        }
    }

    /**
     * Deletes the reminder (see removeReminder); once it is gone, the list is loaded again.
     */
    suspend fun deleteReminder(reminderId: Long, context: Context) {
        // The list is reloaded only after a successful delete.
        if (removeReminder(reminderId, context)) loadSummaries()
    }

    fun rebuildItems() {
        // The section header is hidden when there are no reminders.
        binding.contentHeader.visibility =
            if (summaries.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        val summaries = summaries
        val items =
            if (summaries.isNotEmpty()) {
                buildList<Any> {
                    val (active, completed) = summaries.run {
                        val active = mutableListOf<ApiProductReminderSummary>()
                        val completed = mutableListOf<ApiProductReminderSummary>()

                        val today = LocalDate.now(ServiceLocator.preferences.timeZone)
                        forEach {
                            // A reminder with no duration is always active. Otherwise it ends
                            // duration days after its start date, taken in startAt's own zone, and
                            // it stays active only while that end is after today. Started 10 days
                            // ago with duration 10, it ends today and is completed; with duration
                            // 11 it is active.
                            val duration = it.duration

                            if (duration == null) {
                                active += it
                            } else {
                                val end = it.startAt.toLocalDate()
                                    .plusDays(duration.toLong())

                                if (end > today) {
                                    active += it
                                } else {
                                    completed += it
                                }
                            }
                        }

                        Pair(active, completed)
                    }

                    // Both banners are checked on every rebuild, in the empty branch as well, so
                    // they follow changes the user makes in system settings.
                    if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        add(NotificationsDisabledItem)
                    }

                    val alarmManager = requireContext()
                        .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (!AppFormatUtils.canScheduleExactAlarms(alarmManager)) {
                        add(ExactAlarmsDisabledItem)
                    }

                    // The list is not empty, so the first next() always has a value. Dividers go
                    // only between reminders: 3 active reminders give R, divider, R, divider, R.
                    if (active.isNotEmpty()) {
                        add(Header(titleResId = R.string.reminder_list_active, collapsedState = null, onClick = null))

                        val iter = active.iterator()
                        add(ReminderProductSelect(iter.next(), true))

                        while (iter.hasNext()) {
                            add(SummaryDivider)
                            add(ReminderProductSelect(iter.next(), true))
                        }

                        add(SectionEnd)
                    }

                    if (completed.isNotEmpty()) {
                        // The header can be tapped only with two or more completed reminders; with
                        // one, there is nothing to show or hide.
                        val collapse = completed.size > 1
                        add(
                            if (collapse) {
                                Header(titleResId = R.string.reminder_list_finished, collapsedState = expanded, onClick = ::toggleCompleted)
                            } else {
                                Header(titleResId = R.string.reminder_list_finished, collapsedState = null, onClick = null)
                            }
                        )

                        val iter = completed.iterator()
                        add(ReminderProductSelect(iter.next(), showControlButtons = false))

                        // The first completed reminder is always shown; the others follow only for
                        // a collapsible section while expanded is false.
                        if (collapse && !expanded) {
                            while (iter.hasNext()) {
                                add(SummaryDivider)
                                add(ReminderProductSelect(iter.next(), showControlButtons = false))
                            }
                        }

                        add(SectionEnd)
                    }
                }
            } else {
                buildList<Any> {
                    if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        add(NotificationsDisabledItem)
                    }

                    val alarmManager = requireContext()
                        .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (!AppFormatUtils.canScheduleExactAlarms(alarmManager)) {
                        add(ExactAlarmsDisabledItem)
                    }

                    // With no reminders, the banners still come first and the empty row follows
                    // them.
                    add(ReminderEmpty)
                }
            }

        val itemAdapter = adapter.value
        itemAdapter.replaceData(items)
        // The loader is hidden only after the new rows are in the adapter.
        binding.loaderContainer.visibility = View.GONE
    }
}

/**
 * The button is hidden only when the last row is visible. With 10 rows, last visible index 9 hides
 * it and index 7 shows it. With no rows, findLastVisibleItemPosition gives NO_POSITION (-1), so -1
 * + 1 equals the count 0 and the button is hidden.
 */
fun ReminderListScreen.updateScrollButton(view: RecyclerView) {
    val layoutManager = view.layoutManager as LinearLayoutManager
    val itemCount = layoutManager.itemCount
    val lastVisible = layoutManager.findLastVisibleItemPosition()

    binding.scrollButton.visibility =
        if (lastVisible + 1 != itemCount) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

/**
 * reminders.Get answers with the full reminders; the list keeps them without their progress.
 */
fun ApiProductReminder.toSummary() = ApiProductReminderSummary(
    duration, frequency, medicationRule, notificationSettings, product, productReminderId, schedule, scheduleUsage, startAt
)

/**
 * Deletes the reminder on the server; once it is gone there, the service drops its alarms. Both a
 * null and a false response count as failure: the error is shown and false is returned.
 */
suspend fun AppScreen<*>.removeReminder(reminderId: Long, context: Context): Boolean {
    val deleted = ServiceLocator.api.deleteReminder(reminderId)
    if (deleted != true) {
        showErrorNotification()
        return false
    }
    // The service is told to remove the reminder only after the server has confirmed the delete.
    val intent = Intent(context, ReminderProcessingService::class.java)
    intent.putExtra("action", "remove_reminder")
    intent.putExtra("reminderId", reminderId)
    ServiceLauncher.start(context, intent)
    return true
}

package ru.talvira.app.screens.reminder

import android.app.AlarmManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.app.MainUI
import ru.talvira.app.screens.APushNotificationAskingScreen
import unnamed.AppFormatUtils
import unnamed.AppLocator
import unnamed.AppSettings
import unnamed.ButtonKind
import unnamed.CoroutineUtils
import unnamed.ExactAlarmsDisabledItem
import unnamed.Header
import unnamed.ItemListAdapter
import unnamed.ItemsUpdateCallback
import unnamed.MainTab
import unnamed.NotificationsDisabledItem
import unnamed.ReminderEmpty
import unnamed.ReminderListAction
import unnamed.ReminderListBinding
import unnamed.ReminderListClickListener
import unnamed.ReminderProductSelect
import unnamed.Screen
import unnamed.ScreenLoadTask
import unnamed.ScreenScrollListener
import unnamed.SectionEnd
import unnamed.SummaryDivider
import unnamed.SwipeRefreshCallback
import unnamed.ToolbarUtils
import unnamed.ViewUtils
import java.time.LocalDate

/**
 * Lists reminder summaries split into active and completed sections. Any notification or
 * exact-alarm banners come before them.
 */
class ReminderListScreen : APushNotificationAskingScreen<ReminderListBinding>(
    ReminderListBinding::class.java, Screen.ReminderList, ButtonKind.Home
) {
    override val section: MainTab = MainTab.Home

    val adapter = lazy(ReminderListAction(this, 0))

    /**
     * Starts empty, so a rebuild before the first load shows the empty item.
     */
    var summaries: List<ApiProductReminderSummary> = emptyList()
    var expanded = true

    override fun ReminderListBinding.setup(inflater: LayoutInflater) {
        ToolbarUtils.setupToolbar(toolbar, activity as MainUI?)

        backButton.root.setOnClickListener(ReminderListClickListener(this@ReminderListScreen, 0))
        val adapter = this@ReminderListScreen.adapter
        recycler.adapter = adapter.value as ItemListAdapter
        recycler.j(ScreenScrollListener(this@ReminderListScreen, 7))
        (adapter.value as ItemListAdapter).addUpdateListener(ItemsUpdateCallback(1, this@ReminderListScreen, this))

        refreshLayout.setOnRefreshListener(SwipeRefreshCallback(21, this@ReminderListScreen, refreshLayout))
        floatingButton.setOnClickListener(ReminderListClickListener(this@ReminderListScreen, 4))
    }

    /**
     * Rebuilds so the notifications-disabled banner reflects the new permission state.
     */
    override fun onNotificationPermissionResult(isGranted: Boolean) {
        rebuildItems()
    }

    override fun onResume() {
        super.onResume()
        loadSummaries()
    }

    /**
     * Shows progress and the empty-state message before each load. Progress is hidden again only
     * at the end of rebuildItems.
     */
    fun loadSummaries() {
        binding.progress.visibility = View.VISIBLE

        binding.emptyState.root.visibility = View.VISIBLE
        binding.emptyState.message.setText(2131953593)

        CoroutineUtils.launch(screenScope(), ScreenLoadTask(this, null, 8))
    }

    fun rebuildItems() {
        binding.contentHeader.visibility =
            if (summaries.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Copied to a local so the whole build works on a single list.
        val summaries = summaries
        val items =
            if (summaries.isNotEmpty()) {
                buildList<Any> {
                    val (active, completed) = summaries.run {
                        val active = mutableListOf<ApiProductReminderSummary>()
                        val completed = mutableListOf<ApiProductReminderSummary>()

                        val today = LocalDate.now((AppLocator.settings() as AppSettings).zoneId())
                        forEach {
                            val duration = it.duration

                            // A summary without a duration has no end date and is always active.
                            if (duration == null) {
                                active += it
                            } else {
                                // The end date is the start date plus duration in days. With start
                                // on the 1st and duration 10, the end is the 11th. The summary is
                                // active through the 10th and completed from the 11th on.
                                val end = AppFormatUtils.parseDateTime(it.startAt).toLocalDate()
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

                    // Banners are checked on every rebuild, so a permission change shows up on the
                    // next rebuild.
                    if (!ViewUtils.areNotificationsEnabled(this@ReminderListScreen)) {
                        add(NotificationsDisabledItem)
                    }

                    val alarmManager = requireContext()
                        .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (!AppFormatUtils.canScheduleExactAlarms(alarmManager)) {
                        add(ExactAlarmsDisabledItem)
                    }

                    if (active.isNotEmpty()) {
                        add(Header(2131953419, null, null))

                        // The active list is non-empty here, so the first next() cannot fail.
                        // Dividers appear only between items.
                        val iter = active.iterator()
                        add(ReminderProductSelect(iter.next(), true))

                        while (iter.hasNext()) {
                            add(SummaryDivider)
                            add(ReminderProductSelect(iter.next(), true))
                        }

                        add(SectionEnd)
                    }

                    if (completed.isNotEmpty()) {
                        // The header gets a toggle only when there are at least two completed
                        // summaries. A single one gets a plain header.
                        val collapse = completed.size > 1
                        add(
                            if (collapse) {
                                Header(2131953422, expanded, ReminderListAction(this@ReminderListScreen, 1))
                            } else {
                                Header(2131953422, null, null)
                            }
                        )

                        val iter = completed.iterator()
                        // The first completed summary is always added, whatever the value of
                        // expanded.
                        add(ReminderProductSelect(iter.next(), showControlButtons = false))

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
                    if (!ViewUtils.areNotificationsEnabled(this@ReminderListScreen)) {
                        add(NotificationsDisabledItem)
                    }

                    val alarmManager = requireContext()
                        .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (!AppFormatUtils.canScheduleExactAlarms(alarmManager)) {
                        add(ExactAlarmsDisabledItem)
                    }

                    // With no summaries, only banners and the empty item appear, with no section
                    // headers.
                    add(ReminderEmpty)
                }
            }

        val itemAdapter = adapter.value as ItemListAdapter
        itemAdapter.items = items
        itemAdapter.refresh()
        binding.progress.visibility = View.GONE
    }
}

/**
 * With itemCount 10, the button is hidden only when lastVisible is 9. Any other position shows it.
 */
fun ReminderListScreen.updateScrollButton(view: RecyclerView) {
    val layoutManager = view.layoutManager as LinearLayoutManager
    val itemCount = layoutManager.Q()
    val lastVisible = layoutManager.c1()

    binding.scrollButton.visibility =
        if (lastVisible + 1 != itemCount) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

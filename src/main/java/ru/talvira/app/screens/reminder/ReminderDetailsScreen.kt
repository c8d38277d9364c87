package ru.talvira.app.screens.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.AppFormatUtils
import unnamed.AppLocator
import unnamed.AppSettings
import unnamed.ButtonKind
import unnamed.DateHolder
import unnamed.ItemListAdapter
import unnamed.MainTab
import unnamed.PreviousScreen
import unnamed.ProductActions
import unnamed.ReminderDetailsBinding
import unnamed.ReminderProductItem
import unnamed.ScheduleDivider
import unnamed.ScheduleItem
import unnamed.ScheduleSectionEnd
import unnamed.Screen
import unnamed.ScreenClickListener
import unnamed.ScreenLazyInit
import unnamed.ScreenLoadTask
import unnamed.ScreenRefreshListener
import unnamed.ScreenResultHandler
import unnamed.ToolbarUtils
import java.time.LocalDate

/**
 * Shows one reminder, identified by reminderId. Only reminderId goes into the saved Bundle;
 * searchQuery does not.
 */
class ReminderDetailsScreen : AppScreen<ReminderDetailsBinding>(
    ReminderDetailsBinding::class.java, Screen.ReminderDetails, buttons = ButtonKind.ReminderAdd
) {
    override val section: MainTab = MainTab.Home

    val adapter = lazy(ScreenLazyInit(this, 7))

    /**
     * Zero is both the default and the fallback in restoreState when the "ReminderId" key is
     * missing.
     */
    var reminderId: Long = 0
    var searchQuery: String? = null

    override fun ReminderDetailsBinding.setup(inflater: LayoutInflater) {
        ToolbarUtils.setupToolbar(toolbar, activity as MainUI?)
        actionButton.root.setOnClickListener(ScreenClickListener(this@ReminderDetailsScreen, 12))
        with(emptyState) {
            // The empty state is made visible during setup, before any data has loaded.
            root.visibility = View.VISIBLE
            message.setText(2131952676)
        }
        list.adapter = this@ReminderDetailsScreen.adapter.value as ItemListAdapter
        refreshLayout.setOnRefreshListener(ScreenRefreshListener(this@ReminderDetailsScreen, 3))
    }

    /**
     * Two detail screens count as the same only when both are this class and have the same
     * reminderId.
     */
    override fun isSameScreen(other: PreviousScreen): Boolean {
        return if (other !is ReminderDetailsScreen) false else reminderId == other.reminderId
    }

    /**
     * The key must match the one written in saveState.
     */
    override fun restoreState(bundle: Bundle) {
        reminderId = bundle.getLong("ReminderId", 0L)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putLong("ReminderId", reminderId)
        return bundle
    }

    /**
     * Takes the query only from another ReminderDetailsScreen. A null or blank query leaves
     * searchQuery unchanged and skips runWhenResumed.
     */
    override fun restoreFrom(screen: AppScreen<*>) {
        if (screen !is ReminderDetailsScreen) return
        val query = screen.searchQuery
        if (query.isNullOrBlank()) return

        searchQuery = query
        runWhenResumed()
    }

    override fun onResume() {
        super.onResume()
        // The progress bar is shown and a load starts on every resume, not only on the first one.
        binding.progress.visibility = View.VISIBLE

        runCoroutine(ScreenLoadTask(this, null, 7), ScreenResultHandler(this, null, 7))
    }
}

/**
 * The list starts with the product item, followed by one section per day. Each day is ordered by
 * when its date first appears in scheduleProgress.
 */
fun ReminderDetailsScreen.buildScheduleItems(reminder: ApiProductReminder) {
    val list = mutableListOf<Any>()
    list.add(ReminderProductItem(reminder))

    val today = LocalDate.now((AppLocator.settings() as AppSettings).zoneId())
    // Future days are dropped and today is kept. For example, if today is the 10th, items on the
    // 9th and 10th stay and the 11th is removed. Dates use the zone from settings.
    reminder.scheduleProgress
        .groupBy { AppFormatUtils.parseDateTime(it.dateTime).toLocalDate() }
        .filter { !today.isBefore(it.key) }
        .forEach { (date, schedule) ->
            list.add(DateHolder(date))

            // Items of a day are listed from the last one to the first one
            schedule.listIterator(schedule.size).apply {
                // Dividers go only between items. Three items give: item, divider, item, divider,
                // item.
                if (hasPrevious()) {
                    list.add(ScheduleItem(previous()))

                    while (hasPrevious()) {
                        list.add(ScheduleDivider())
                        list.add(ScheduleItem(previous()))
                    }
                }
            }
            // Every day section is closed, even when it has a single item.
            list.add(ScheduleSectionEnd())
        }

    // The whole list is replaced before refresh, so nothing from an earlier build is kept.
    val itemAdapter = adapter.value as ItemListAdapter
    itemAdapter.items = list
    itemAdapter.refresh()
}

/**
 * Does nothing without notificationSettings. Otherwise it opens the product page when stock is at
 * or below the threshold, e.g. currentStocks 2 and notificationStocks 2.
 */
fun ReminderDetailsScreen.showStockAlert(reminder: ApiProductReminder) {
    val notificationSettings = reminder.notificationSettings ?: return
    if (notificationSettings.currentStocks <= notificationSettings.notificationStocks) {
        ProductActions.openProductPage(requireContext(), reminder.product.productId)
    }
}

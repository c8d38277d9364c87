package ru.talvira.app.screens.reminder

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.annotation.StringRes
import java.time.LocalDate
import java.util.ArrayList
import ru.talvira.api.model.ApiReminderNotification
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.app.MainUI
import ru.talvira.app.database.dao.ReminderDAO as ReminderDao
import ru.talvira.app.database.dao.ReminderEntity
import ru.talvira.app.screens.AppScreen
import unnamed.AmountConfirmListener
import unnamed.AmountDialogBinding
import unnamed.AmountStepListener
import unnamed.AmountTextWatcher
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BundleFields
import unnamed.BundleSerialization
import unnamed.ButtonKind
import unnamed.ContentLayoutBinding
import unnamed.CoroutineLauncher
import unnamed.DateFormats
import unnamed.DateParsing
import unnamed.DialogCancelListener
import unnamed.Lazies
import unnamed.Messages
import unnamed.ProductConversions
import unnamed.ProductHeaderItem
import unnamed.RecommendationTypeToken
import unnamed.ReminderClickListener
import unnamed.ReminderContextHolder
import unnamed.ReminderDismissListener
import unnamed.ReminderEntry
import unnamed.ReminderItemsAdapter
import unnamed.ReminderListItem
import unnamed.ReminderProduct
import unnamed.ReminderRecord
import unnamed.ReminderScreenAction
import unnamed.ReminderToggle
import unnamed.RemoveEntryAction
import unnamed.RestoreFailureHandler
import unnamed.ResumeTask
import unnamed.SaveReminderTask
import unnamed.ScheduleHeaderItem
import unnamed.ScheduleTypeToken
import unnamed.Screen
import unnamed.ScreenMethodReference
import unnamed.ScreenPropertyReference
import unnamed.ServiceLocator
import unnamed.StoredReminder
import unnamed.ViewTweaks

/**
 * Shared form for creating and editing a reminder. Subclasses give the title and button text, what
 * submit does, the server request and the local save.
 */
abstract class AReminderScreen(
    screenId: Screen,
    @StringRes val titleRes: Int,
    @StringRes val actionRes: Int,
) : AppScreen<ContentLayoutBinding>(
    ContentLayoutBinding::class.java,
    screenId,
    false,
    false,
    ButtonKind.ReminderAdd
) {
    val adapter = Lazies.create(ReminderScreenAction(this, 2))
    /**
     * Stays null until applyReminder sets it. Edit's requestSave dereferences it with !!, and
     * saveState does not store it.
     */
    var reminderId: Long? = null
    var period = 1
    /**
     * Defaults to today in the zone from the app preferences.
     */
    var beginDate: LocalDate = LocalDate.now((ServiceLocator.preferences() as AppPreferences).zoneId())
    var duration: Int? = null
    var recommendation: ApiValue? = null
    var frequency: Int? = null
    var daySchedule: Array<ApiReminderScheduleItem> = emptyArray()
    var remind = true
    /**
     * Pack amounts used when the form starts. applyReminder keeps them when a stored reminder has
     * no notification.
     */
    var currentAmount = 30f
    var remindAmount = 5f
    lateinit var product: ReminderProduct

    /**
     * When not null, it is placed right after the product header. A null value adds nothing.
     */
    open val extraItem: ReminderListItem? get() = null

    abstract fun submit()

    abstract suspend fun requestSave(): Any?

    abstract fun saveLocally(dao: ReminderDao, reminder: ReminderEntity)

    override fun ContentLayoutBinding.setupBinding(inflater: LayoutInflater) {
        ViewTweaks.bindToActivity(toolbar, activity as MainUI?)
        val button = actionButton
        ViewTweaks.setupButton(button)

        title.setText(titleRes)
        button.setText(actionRes)

        backButton.root.setOnClickListener(ReminderClickListener(this@AReminderScreen, 1))
        recycler.adapter = adapter.value as ReminderItemsAdapter
        button.setOnClickListener(ReminderClickListener(this@AReminderScreen, 2))
    }

    // Fills the form from a reminder that is already stored.
    fun applyReminder(reminder: StoredReminder) {
        product = ProductConversions.toReminderProduct(reminder.product)
        frequency = reminder.frequency
        period = reminder.period
        // A missing duration becomes 0. Both requestSave versions send 0 as no times value, so
        // null → 0 → no times sent.
        duration = reminder.duration ?: 0
        recommendation = reminder.recommendation
        val notification = reminder.notification
        // The remind switch follows whether a notification exists. The amounts change only when it
        // does.
        remind = notification != null
        if (notification != null) {
            currentAmount = notification.currentStocks
            remindAmount = notification.notificationStocks
        }
        daySchedule = reminder.schedule.toTypedArray()
        // Only the date part of beginAt is kept; any time of day is dropped.
        beginDate = DateParsing.parse(reminder.beginAt).toLocalDate()
        reminderId = reminder.id
    }

    override fun restoreState(bundle: Bundle) {
        BundleFields.restore(
            bundle,
            "Product",
            ReminderProduct::class.java,
            ScreenPropertyReference(
                0, 14, AReminderScreen::class.java, this, "product",
                "getProduct()Lru/talvira/app/screens/reminder/ReminderProduct;"
            ),
            RestoreFailureHandler(this, 0)
        )
        val scheduleProperty = ScreenPropertyReference(
            0, 15, AReminderScreen::class.java, this, "daySchedule",
            "getDaySchedule()[Lru/talvira/api/model/ApiReminderScheduleItem;"
        )
        // A missing key leaves the current value. This also applies to the containsKey checks
        // below, because getInt and getFloat would otherwise return 0.
        val schedule = BundleSerialization.read(bundle, "Schedule", ScheduleTypeToken())
        if (schedule != null) scheduleProperty.set(schedule)
        remind = bundle.getBoolean("Remind", true)
        if (bundle.containsKey("Period")) period = bundle.getInt("Period")
        // Stored as an epoch day, so day 1 restores as 1970-01-02.
        if (bundle.containsKey("BeginAt")) beginDate = LocalDate.ofEpochDay(bundle.getLong("BeginAt"))
        if (bundle.containsKey("Duration")) duration = bundle.getInt("Duration")
        val recommendationProperty = ScreenPropertyReference(
            0, 16, AReminderScreen::class.java, this, "recommendation",
            "getRecommendation()Lru/talvira/api/model/ApiValue;"
        )
        val restoredRecommendation = BundleSerialization.read(bundle, "Recommendation", RecommendationTypeToken())
        if (restoredRecommendation != null) recommendationProperty.set(restoredRecommendation)
        if (bundle.containsKey("Frequency")) frequency = bundle.getInt("Frequency")
        if (bundle.containsKey("CurrentAmount")) currentAmount = bundle.getFloat("CurrentAmount")
        if (bundle.containsKey("RemindAmount")) remindAmount = bundle.getFloat("RemindAmount")
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        // product is lateinit, so saving state before it is set throws.
        BundleSerialization.write("Product", bundle, product)
        BundleSerialization.write("Schedule", bundle, daySchedule)
        bundle.putBoolean("Remind", remind)
        bundle.putInt("Period", period)
        bundle.putLong("BeginAt", beginDate.toEpochDay())
        // Null values are left out of the bundle. On restore, the field then keeps whatever value
        // it already has.
        duration?.let { bundle.putInt("Duration", it) }
        frequency?.let { bundle.putInt("Frequency", it) }
        recommendation?.let { BundleSerialization.write("Recommendation", bundle, it) }
        bundle.putFloat("CurrentAmount", currentAmount)
        bundle.putFloat("RemindAmount", remindAmount)
        return bundle
    }

    override fun onResume() {
        super.onResume()
        CoroutineLauncher.launch(screenScope(), ResumeTask(this, null, 0))
    }

    fun rebuildItems() {
        // Order is product header, optional extra item, records 1–5, schedule entries, the remind
        // toggle, then amount records 10 and 11. Record ids stay fixed for each row.
        val itemList = ArrayList<Any>()
        itemList.add(ProductHeaderItem(product))

        extraItem?.let { itemList.add(it) }

        // Each record opens its own selector when clicked.
        val periodText = AppUtils.periodText(period, requireContext())
        itemList.add(
            ReminderRecord(
                1L, 2131953395, periodText,
                ScreenMethodReference(0, this, AReminderScreen::class.java, "showPeriodSelectorDialog", "showPeriodSelectorDialog()V", 0, 0)
            )
        )
        val beginText = beginDate.format(DateFormats.longDate)
        itemList.add(
            ReminderRecord(
                2L, 2131953392, beginText,
                ScreenMethodReference(0, this, AReminderScreen::class.java, "showBeginCalendar", "showBeginCalendar()V", 0, 1)
            )
        )
        val durationText = duration?.let { AppUtils.durationText(it, requireContext()) }
        itemList.add(
            ReminderRecord(
                3L, 2131953393, durationText,
                ScreenMethodReference(0, this, AReminderScreen::class.java, "showDurationSelectDialog", "showDurationSelectDialog()V", 0, 2)
            )
        )
        itemList.add(
            ReminderRecord(
                4L, 2131953396, recommendation?.title,
                ScreenMethodReference(0, this, AReminderScreen::class.java, "showRecommendationDialog", "showRecommendationDialog()V", 0, 3)
            )
        )
        val frequencyText = frequency?.let { AppUtils.frequencyText(it, requireContext()) }
        itemList.add(
            ReminderRecord(
                5L, 2131953394, frequencyText,
                ScreenMethodReference(0, this, AReminderScreen::class.java, "showScheduleSizeDialog", "showScheduleSizeDialog()V", 0, 4)
            )
        )

        // The schedule section appears only when there are entries. Each entry carries its index
        // so it can be removed.
        if (daySchedule.isNotEmpty()) {
            itemList.add(ScheduleHeaderItem())
            daySchedule.forEachIndexed { index, item ->
                itemList.add(ReminderEntry(index, item, RemoveEntryAction(this, index, 0, item)))
            }
        }

        itemList.add(ReminderToggle(remind))
        // The two amount rows are shown only while reminding is on.
        if (remind) {
            val currentText = getString(2131953809, AppUtils.formatAmount(currentAmount))
            itemList.add(ReminderRecord(10L, 2131953397, currentText, ReminderScreenAction(this, 0)))
            val remindText = getString(2131953809, AppUtils.formatAmount(remindAmount))
            itemList.add(ReminderRecord(11L, 2131953398, remindText, ReminderScreenAction(this, 1)))
        }

        val itemsAdapter = adapter.value as ReminderItemsAdapter
        itemsAdapter.items = itemList
        itemsAdapter.g()
    }

    fun saveReminder() {
        // Local copies let the nullable properties be smart-cast after the null check.
        val frequency = frequency
        val recommendation = recommendation
        val duration = duration

        // Duration, recommendation and frequency are all required. If any of them is missing, an
        // error message is shown and nothing is saved.
        if (duration != null && recommendation != null && frequency != null) {
            // A notification is sent only while reminding is on; otherwise it is null.
            val notification = if (remind) ApiReminderNotification(currentAmount, remindAmount) else null
            CoroutineLauncher.launch(screenScope(), SaveReminderTask(this, duration, recommendation, notification, null))
            return
        }

        Messages.showError(this, 2131953403, arrayOf<Any>(), null, 12)
    }

    companion object {
        // Dialog for entering a pack amount; the entered value goes to onConfirm.
        @JvmStatic
        fun showAmountDialog(
            screen: AReminderScreen,
            initialAmount: Float,
            message: Int,
            onConfirm: (newAmount: Float) -> Boolean
        ) {
            // Holds the amount being edited. The text watcher, the step buttons and the confirm
            // button all share it.
            val context = ReminderContextHolder()
            context.value = initialAmount

            val dialog = Dialog(screen.requireContext(), 2132017846)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val binding = AmountDialogBinding.inflate(dialog.layoutInflater)

            dialog.setContentView(binding.root)
            dialog.setOnDismissListener(ReminderDismissListener(screen, 3))

            binding.field.setText(message)
            binding.label.setText(2131953391)
            val value = binding.value
            value.addTextChangedListener(AmountTextWatcher(context, 4))
            // Seeded from initialAmount with Float.toString, so 30f shows as "30.0".
            value.text = context.value.toString()

            binding.incValue.setOnClickListener(AmountStepListener(context, binding, 0))
            binding.decValue.setOnClickListener(AmountStepListener(context, binding, 1))

            // ColorDrawable(0) is fully transparent. The window spans the full width and wraps its
            // height.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

            dialog.setCancelable(true)
            binding.submit.setOnClickListener(AmountConfirmListener(context, screen, onConfirm, dialog, 1))
            binding.cancel.setOnClickListener(DialogCancelListener(dialog, 4))
            dialog.show()
        }
    }
}

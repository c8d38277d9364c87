/*
 * Base reminder form shared by the create and edit screens. It holds the reminder's fields, shows
 * them as a list of clickable records, and leaves the server request and the local Room write to
 * subclasses. The state goes through saveState and restoreState bundles, and onResume rebuilds the
 * list, where each record opens a dialog that writes one field. submit leads to saveReminder,
 * which checks the required fields and launches save. save calls requestSave, stores the result
 * with saveLocally and the product row, starts ReminderProcessingService and goes back. product
 * must be set, by applyReminder or restoreState, before rebuildItems or saveState runs.
 */
package ru.talvira.app.screens.reminder

import android.app.DatePickerDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.core.widget.addTextChangedListener
import androidx.annotation.StringRes
import java.time.LocalDate
import java.util.ArrayList
import ru.talvira.api.model.ApiReminderNotification
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.database.dao.ReminderDAO as ReminderDao
import ru.talvira.app.database.dao.ReminderEntity
import ru.talvira.app.database.dao.ReminderEntity.Companion.fromProductReminder
import ru.talvira.app.screens.AppScreen
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.Call
import ru.talvira.api.model.ProductReminder
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.database.dao.ProductInfoEntity
import ru.talvira.app.databinding.ScreenReminderEditBinding as ContentLayoutBinding
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.Format
import unnamed.AmountDialogBinding
import unnamed.OptionListAdapter
import unnamed.ReminderItemsAdapter
import unnamed.ReminderListDialogBinding
import unnamed.ReminderPickerDialogBinding
import ru.talvira.app.screens.ScreenGroup
import unnamed.ProductConversions
import unnamed.ProductHeaderItem
import unnamed.ReminderDismissListener
import unnamed.ReminderEntry
import unnamed.ReminderListItem
import unnamed.ReminderProduct
import unnamed.ReminderRecord
import unnamed.ReminderToggle
import unnamed.ScheduleHeaderItem
import unnamed.Screen
import unnamed.ServiceLauncher
import unnamed.ServiceLocator
import ru.talvira.app.utils.reminder.ReminderProcessingService
import android.content.Intent
import android.util.Log

abstract class AReminderScreen(
    screenId: Screen,
    @StringRes val titleRes: Int,
    @StringRes val actionRes: Int,
) : AppScreen<ContentLayoutBinding>(
    ContentLayoutBinding::class.java,
    screenId,
    false,
    false,
    ScreenGroup.ReminderAdd
) {
    /**
     * Created on first access, which happens in setupBinding when it is attached to contentList.
     */
    val adapter = lazy { ReminderItemsAdapter(this) }
    /**
     * Null until applyReminder copies the stored reminder's id; EditReminderScreen's request
     * asserts it is non-null.
     */
    var reminderId: Long? = null
    /**
     * A value from PERIODS; the default 1 means every day.
     */
    var period = 1
    /**
     * Starts as today in the preferences' time zone; showBeginCalendar overwrites it.
     */
    var beginDate: LocalDate = LocalDate.now(ServiceLocator.preferences.timeZone)
    /**
     * Null means not chosen yet and blocks saving; 0 means no limit and n means n days.
     */
    var duration: Int? = null
    var recommendation: ApiValue? = null
    /**
     * Intakes a day. Null blocks saving; it is set only together with daySchedule in the frequency
     * dialog.
     */
    var frequency: Int? = null
    /**
     * Replaced as a whole by the backend schedule for a chosen frequency, or edited one entry at a
     * time through showScheduleItem.
     */
    var daySchedule: Array<ApiReminderScheduleItem> = emptyArray()
    /**
     * When false, requests carry no notification and rebuildItems hides the two amount records.
     */
    var remind = true
    /**
     * Sent, together with remindAmount, as ApiReminderNotification(currentAmount, remindAmount)
     * when remind is on.
     */
    var currentAmount = 30f
    var remindAmount = 5f
    /**
     * rebuildItems, saveState and the subclasses' submit read it, so all of them throw if it was
     * never assigned.
     */
    lateinit var product: ReminderProduct

    /**
     * Inserted right after the product header; EditReminderScreen overrides it with its footer
     * item.
     */
    open val extraItem: ReminderListItem? get() = null

    abstract fun submit()

    /**
     * save casts the result to Call<ApiProductReminder>?, so an implementation must return that
     * type or null.
     */
    abstract suspend fun requestSave(): Any?

    abstract fun saveLocally(dao: ReminderDao, reminder: ReminderEntity)

    override fun setupBinding(binding: ContentLayoutBinding, inflater: LayoutInflater) = with(binding) {
        toolbarContainer.applyUiPaddingToView(activity as MainUI?)
        val button = actionButton
        button.applyBottomMargin()

        editTitle.setText(titleRes)
        button.setText(actionRes)

        buttonBack.root.setOnClickListener { goBack() }
        contentList.adapter = adapter.value
        button.setOnClickListener { submit() }
    }

    // Fills the form from a reminder that is already stored.
    fun applyReminder(reminder: ProductReminder) {
        product = ProductConversions.toReminderProduct(reminder.product)
        frequency = reminder.frequency
        period = reminder.scheduleUsage
        // A stored reminder without a duration becomes 0, the no-limit value, so it passes
        // saveReminder's duration check.
        duration = reminder.duration ?: 0
        recommendation = reminder.medicationRule
        val notification = reminder.notificationSettings
        // The amounts are overwritten only when a notification exists; otherwise they keep their
        // current values.
        remind = notification != null
        if (notification != null) {
            currentAmount = notification.currentStocks
            remindAmount = notification.notificationStocks
        }
        daySchedule = reminder.schedule.toTypedArray()
        beginDate = reminder.startAt.toLocalDate()
        reminderId = reminder.productReminderId
    }

    /**
     * Each key overwrites its field only when it is present, so absent keys leave the current
     * values; Remind defaults to true. Because saveState omits a null duration, a restore leaves
     * duration at whatever value it held before.
     */
    override fun restoreState(bundle: Bundle) {
        bundle.getObjectFromBundleByClass("Product", ReminderProduct::class.java)?.let { product = it }
        val scheduleProperty = this::daySchedule
        val schedule = bundle.getObjectFromBundle("Schedule", object : TypeToken<Array<ApiReminderScheduleItem>>() {})
        if (schedule != null) scheduleProperty.set(schedule)
        remind = bundle.getBoolean("Remind", true)
        if (bundle.containsKey("Period")) period = bundle.getInt("Period")
        if (bundle.containsKey("BeginAt")) beginDate = LocalDate.ofEpochDay(bundle.getLong("BeginAt"))
        if (bundle.containsKey("Duration")) duration = bundle.getInt("Duration")
        val recommendationProperty = this::recommendation
        val restoredRecommendation = bundle.getObjectFromBundle("Recommendation", object : TypeToken<ApiValue>() {})
        if (restoredRecommendation != null) recommendationProperty.set(restoredRecommendation)
        if (bundle.containsKey("Frequency")) frequency = bundle.getInt("Frequency")
        if (bundle.containsKey("CurrentAmount")) currentAmount = bundle.getFloat("CurrentAmount")
        if (bundle.containsKey("RemindAmount")) remindAmount = bundle.getFloat("RemindAmount")
    }

    /**
     * Nullable fields are written only when set, and the begin date goes in as an epoch day, for
     * example day 0 for 1970-01-01.
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putObjectToBundle("Product", product)
        bundle.putObjectToBundle("Schedule", daySchedule)
        bundle.putBoolean("Remind", remind)
        bundle.putInt("Period", period)
        bundle.putLong("BeginAt", beginDate.toEpochDay())
        duration?.let { bundle.putInt("Duration", it) }
        frequency?.let { bundle.putInt("Frequency", it) }
        recommendation?.let { bundle.putObjectToBundle("Recommendation", it) }
        bundle.putFloat("CurrentAmount", currentAmount)
        bundle.putFloat("RemindAmount", remindAmount)
        return bundle
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume, from a coroutine in launchScope(), so it shows
        // restored or dialog-changed fields.
        launchScope().launch { rebuildItems() }
    }

    /**
     * Builds the list in this order: product header, the optional extra item, records 1 to 5, then
     * a schedule header with one entry per intake if there are any, the toggle, and records 10 and
     * 11 when remind is on. An unset duration, recommendation or frequency gives its record null
     * text. The whole list is then passed to replaceData.
     */
    fun rebuildItems() {
        val itemList = ArrayList<Any>()
        itemList.add(ProductHeaderItem(product))

        extraItem?.let { itemList.add(it) }

        // Each record opens its own selector when clicked.
        val periodText = ProductReminder.getPeriodText(requireContext(), period)
        itemList.add(
            ReminderRecord(
                1L, R.string.reminder_period, periodText,
                this::showPeriodSelectorDialog
            )
        )
        val beginText = beginDate.format(Format.longDateFormatter)
        itemList.add(
            ReminderRecord(
                2L, R.string.reminder_begin, beginText,
                this::showBeginCalendar
            )
        )
        val durationText = duration?.let { ProductReminder.getDurationText(requireContext(), it) }
        itemList.add(
            ReminderRecord(
                3L, R.string.reminder_duration, durationText,
                this::showDurationSelectDialog
            )
        )
        itemList.add(
            ReminderRecord(
                4L, R.string.reminder_recommendation, recommendation?.title,
                this::showRecommendationDialog
            )
        )
        val frequencyText = frequency?.let { ProductReminder.getFrequencyText(requireContext(), it) }
        itemList.add(
            ReminderRecord(
                5L, R.string.reminder_frequency, frequencyText,
                this::showScheduleSizeDialog
            )
        )

        // Each entry's click lambda captures the index and item from this pass; every schedule
        // change calls rebuildItems, so the indices stay matched to the array.
        if (daySchedule.isNotEmpty()) {
            itemList.add(ScheduleHeaderItem())
            daySchedule.forEachIndexed { index, item ->
                itemList.add(ReminderEntry(index, item) { showScheduleItem(index, item) })
            }
        }

        itemList.add(ReminderToggle(remind))
        if (remind) {
            val currentText = getString(R.string.reminder_amount, Format.formatMoney(currentAmount))
            // onConfirm stores the entered amount and returns true, so the dialog closes.
            itemList.add(ReminderRecord(10L, R.string.reminder_current_amount, currentText) { showAmountDialog(this, currentAmount, R.string.reminder_current_amount) { currentAmount = it; true } })
            val remindText = getString(R.string.reminder_amount, Format.formatMoney(remindAmount))
            itemList.add(ReminderRecord(11L, R.string.reminder_remind_amount, remindText) { showAmountDialog(this, remindAmount, R.string.reminder_remind_amount) { remindAmount = it; true } })
        }

        adapter.value.replaceData(itemList)
    }

    /**
     * Local copies let the null checks smart-cast. For example, a form with a duration and
     * frequency but no recommendation shows reminder_error and sends nothing.
     */
    fun saveReminder() {
        val frequency = frequency
        val recommendation = recommendation
        val duration = duration

        if (duration != null && recommendation != null && frequency != null) {
            val notification = if (remind) ApiReminderNotification(currentAmount, remindAmount) else null
            launchScope().launch { save() }
            return
        }

        showErrorNotification(R.string.reminder_error)
    }

    /**
     * Sends the form. A saved reminder is stored in Room with its product row (the dose
     * notification reads it), then the ReminderProcessing service is told to build its alarms.
     * A refused form shows the backend's first error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun save() {
        val call = requestSave() as Call<ApiProductReminder>?
        val reminder = call?.result
        if (reminder == null) {
            // Takes the first entry of the error list, falling back to the error's message; a
            // missing or blank text shows the generic reminder_error.
            val error = call?.error?.let { it.errors.firstOrNull()?.error ?: it.message }
            if (error.isNullOrBlank()) showErrorNotification(R.string.reminder_error) else showErrorNotification(error)
            return
        }
        // The database writes run on the IO dispatcher; the product row is inserted when
        // getProductInfo finds no row with its id, and updated otherwise.
        withContext(Dispatchers.IO) {
            val dao = AppDatabase.instance.reminderDao()
            saveLocally(dao, fromProductReminder(reminder))
            val productRow = ProductInfoEntity.fromSummary(reminder.product)
            if (dao.getProductInfo(productRow.id) == null) dao.insertProducts(productRow) else dao.updateProducts(productRow)
        }
        Log.v(tag, "Notify ReminderProcessing service to create schedules")
        val mainUI = requireActivity()
        val intent = Intent(mainUI, ReminderProcessingService::class.java)
        // The service gets the saved reminder's server id together with the update_reminder
        // action.
        intent.putExtra("action", "update_reminder")
        intent.putExtra("reminderId", reminder.productReminderId)
        ServiceLauncher.start(mainUI, intent)
        goBack()
    }

    /**
     * Edits one intake of the day schedule in a sheet; a removed intake leaves the schedule.
     */
    fun showScheduleItem(index: Int, item: ApiReminderScheduleItem) {
        // A null change removes the entry at that position, and any other value replaces it in a
        // copy. For example, removing position 1 from 3 entries leaves 2, and the later entries
        // shift down by one.
        showBottomSheet(ReminderScheduleItemBottomSheet(index, item, product, this) { position, changed ->
            daySchedule = if (changed == null) {
                daySchedule.filterIndexed { i, _ -> i != position }.toTypedArray()
            } else {
                daySchedule.copyOf().also { it[position] = changed }
            }
            rebuildItems()
        })
    }

    /** The index of the period in [PERIODS]; the selector opens on it. */
    val selectedTimeIndex: Int get() = PERIODS.indexOf(period).coerceAtLeast(0)

    /** The duration picker's value: 0 is no limit, n is n days. */
    val durationIndex: Int? get() = duration

    /** The frequency selector's value: intakes a day. */
    val frequencyIndex: Int? get() = frequency

    /**
     * Shared builder for the list dialogs: no title, transparent window background, full width and
     * a close button that dismisses. Callers set the title, the list and the save action.
     */
    private fun optionDialog(): Pair<Dialog, ReminderListDialogBinding> {
        val dialog = Dialog(requireContext(), R.style.Theme_App_Dialog_Reminder)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ReminderListDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.setCancelable(true)
        binding.buttonClose.setOnClickListener { dialog.dismiss() }
        return dialog to binding
    }

    /**
     * The picked index reaches period only through Save; closing the dialog discards it. For
     * example, picking index 3 sets period to PERIODS[3], which is 3.
     */
    fun showPeriodSelectorDialog() {
        var selected = selectedTimeIndex
        val (dialog, binding) = optionDialog()
        dialog.setOnDismissListener(ReminderDismissListener(this, 2))
        binding.title.setText(R.string.reminder_period)
        val options = OptionListAdapter(PERIODS.map { ProductReminder.getPeriodText(requireContext(), it) }, selected) { selected = it }
        binding.list.adapter = options
        binding.buttonSave.setOnClickListener {
            period = PERIODS[selected]
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showBeginCalendar() {
        val date = beginDate
        // DatePickerDialog months run from 0, so the month is shifted by one each way; March is
        // passed as 2 and read back as 2 + 1.
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            beginDate = LocalDate.of(year, month + 1, day)
            rebuildItems()
        }, date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.show()
    }

    /**
     * The picker index equals the day count: index 0 is no limit and index n is n days, up to 366,
     * so duration = selected needs no lookup.
     */
    fun showDurationSelectDialog() {
        var selected = durationIndex ?: 0
        val list = arrayListOf(getString(R.string.reminder_duration_unlimited))
        var date = beginDate
        // One entry per day count, each followed by the date it ends on. The date is formatted
        // before plusDays, so the entry for 1 day ends on beginDate itself.
        for (i in 1..366) {
            list.add(ProductReminder.getDurationText(requireContext(), i) + " " + getString(R.string.reminder_duration_until, date.format(Format.shortDateFormatter)))
            date = date.plusDays(1L)
        }
        val dialog = Dialog(requireContext(), R.style.Theme_App_Dialog_Reminder)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ReminderPickerDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setOnDismissListener(ReminderDismissListener(this, 1))
        val picker = binding.picker
        picker.minValue = 0
        picker.maxValue = list.size - 1
        picker.value = selected
        picker.wrapSelectorWheel = false
        // Blocking focus on the picker's children keeps its text from being edited, so only
        // scrolling changes the value.
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        picker.isFocusable = false
        picker.isFocusableInTouchMode = false
        picker.displayedValues = list.toTypedArray()
        picker.setOnValueChangedListener { _, _, value -> selected = value }
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.setCancelable(true)
        binding.buttonSave.setOnClickListener {
            duration = selected
            dialog.dismiss()
        }
        binding.buttonClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The list stays hidden behind the hint until the rules load. If the load fails, the error is
     * shown and the hint stays.
     */
    fun showRecommendationDialog() {
        var selected = recommendation
        val (dialog, binding) = optionDialog()
        val buttonSave = binding.buttonSave
        dialog.setOnDismissListener(ReminderDismissListener(this, 0))
        binding.title.setText(R.string.reminder_recommendation)
        binding.list.visibility = View.GONE
        binding.hint.text.setText(R.string.reminder_hint)
        binding.hint.root.visibility = View.VISIBLE
        buttonSave.setOnClickListener {
            recommendation = selected
            dialog.dismiss()
        }
        // Save starts disabled; the rules load after show() and fill the list.
        buttonSave.isEnabled = false
        dialog.show()
        launchScope().launch {
            val rules = ServiceLocator.api.getMedicationRules()
            if (rules == null) {
                showErrorNotification()
                return@launch
            }
            val list = binding.list
            // When the current recommendation is not among the loaded rules, indexOf passes -1 as
            // the initial selection.
            list.adapter = OptionListAdapter(rules.map { it.title.orEmpty() }, rules.indexOf(selected)) {
                selected = rules[it]
                buttonSave.isEnabled = true
            }
            list.visibility = View.VISIBLE
            binding.hint.root.visibility = View.GONE
        }
    }

    fun showScheduleSizeDialog() {
        var selected = frequencyIndex ?: 0
        val (dialog, binding) = optionDialog()
        val buttonSave = binding.buttonSave
        dialog.setOnDismissListener(ReminderDismissListener(this, 4))
        binding.title.setText(R.string.reminder_frequency)
        // Save is enabled only for a positive count, so a null frequency, read as 0, opens with it
        // disabled.
        buttonSave.isEnabled = selected > 0
        binding.list.adapter = OptionListAdapter(FREQUENCIES.map { ProductReminder.getFrequencyText(requireContext(), it) },
            FREQUENCIES.indexOf(selected)) {
            selected = FREQUENCIES[it]
            buttonSave.isEnabled = selected > 0
        }
        // The schedule for the chosen count comes from the backend; on a failed load the dialog
        // stays open.
        buttonSave.setOnClickListener {
            launchScope().launch {
                // The returned schedule replaces daySchedule entirely. For example, picking 3
                // discards the previous entries even if the count has not changed.
                val schedule = ServiceLocator.api.scheduleAutocomplete(selected)
                if (schedule == null) {
                    showErrorNotification()
                    return@launch
                }
                // Frequency and schedule are assigned together, and only after a successful load,
                // so they stay in step.
                frequency = selected
                daySchedule = schedule.toTypedArray()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    companion object {
        /** Period choices: 0 as needed, 1 every day, n every n days. */
        val PERIODS = (0..7).toList()

        /** Intakes a day the schedule may hold. */
        val FREQUENCIES = (1..8).toList()

        // Dialog for entering a pack amount; the entered value goes to onConfirm.
        @JvmStatic
        fun showAmountDialog(
            screen: AReminderScreen,
            initialAmount: Float,
            message: Int,
            onConfirm: (newAmount: Float) -> Boolean
        ) {
            var amount = initialAmount

            val dialog = Dialog(screen.requireContext(), R.style.Theme_App_Dialog_Reminder)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val binding = AmountDialogBinding.inflate(dialog.layoutInflater)

            dialog.setContentView(binding.root)
            dialog.setOnDismissListener(ReminderDismissListener(screen, 3))

            binding.field.setText(message)
            binding.label.setText(R.string.reminder_label)
            val value = binding.value
            // Text that does not parse as a float keeps the last amount; for example, typing "abc"
            // after 30 leaves it at 30.
            value.addTextChangedListener { amount = it?.toString()?.toFloatOrNull() ?: amount }
            value.setText(amount.toString())

            // The step buttons change the amount by one, not below zero, and show it in the field.
            binding.incValue.setOnClickListener { value.setText((amount + 1).toString()) }
            // From 0.5 the minus button gives maxOf(0, -0.5), which is 0.
            binding.decValue.setOnClickListener { value.setText(maxOf(0f, amount - 1).toString()) }

            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

            dialog.setCancelable(true)
            // If onConfirm returns false, the dialog stays open.
            binding.submit.setOnClickListener { if (onConfirm(amount)) dialog.dismiss() }
            binding.cancel.setOnClickListener { dialog.cancel() }
            dialog.show()
        }
    }
}

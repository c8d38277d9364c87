/*
 * Shows a bottom sheet of map filters and sends each change to the shared MainViewModel as an
 * ApiMapFilters. The filter state arrives as a fragment result under "MapFiltersStateKey" and is
 * held in filtersState, whose observer shows only the items the state offers and sets their
 * selection. On each tap or slider drag, the whole filter set is rebuilt from the current view
 * state and the selected day, so views and selectedDay are the source of truth between state
 * updates. Item and action clicks are logged with the screen parameters.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.App

class MapFiltersDialog : BaseBottomSheetFragment<ReminderScreenBinding>(ReminderScreenBinding::class.java, "MapFiltersDialog") {

    /**
     * Scoped to the activity, so the filters applied here reach the same MainViewModel the map
     * screen uses.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * The two day items form a single-choice group, and this holds the chosen day or null;
     * buildApiFilters reads it instead of view state.
     */
    private var selectedDay: DayType? = null
    private var isUpdatingViews = false

    private val screenParams by ArgumentDelegate(argumentsHolder(), ScreenParamsBinding())
    private val outlineProvider = lazy { RoundRectOutlineProvider(radius = 10f) }

    /**
     * Stays null until the fragment result is posted, and the observer ignores null.
     */
    private val filtersState = MutableLiveData<AuthEvent?>(null)

    override fun setupView(binding: ReminderScreenBinding, savedInstanceState: Bundle?) {
        binding.scrollView.apply {
            clipToOutline = true
            outlineProvider = ViewOutlines.rounded.value
        }

        // The activated flag is the stored selection that buildApiFilters reads back, and the
        // action button is shown only on a selected item.
        fun updateSelection(item: FilterItemBinding, selected: Boolean) {
            item.root.isActivated = selected
            item.actionButton.isVisible = selected
        }

        // A null flag means the filter is not offered, so the item is hidden and gets no
        // listeners. valueState is fixed when the item is bound, so an item bound as selected logs
        // Unset on each click until the next state rebinds it.
        fun bindOptionalFilter(
            item: FilterItemBinding,
            filters: AuthEvent,
            label: DayLabel,
            getter: (AuthEvent) -> Boolean?
        ) {
            val selected = getter(filters)
            item.root.isVisible = selected != null
            selected ?: return

            updateSelection(item, selected)
            val valueState = when (selected) {
                true -> ValueState.Unset
                false -> ValueState.Set
            }

            item.root.setOnClickListener {
                updateSelection(item, !item.root.isActivated)
                // Rebuilds the full filter set from all items, not just this one, so applyFilters
                // always gets every current value.
                viewModel.applyFilters(buildFilters(binding, filters))
                logEvent(DailyRemindersEvents.FILTERS_CHANGED, label to valueState)
            }

            // Only clears input focus and logs the event; the filter value is not changed.
            item.actionButton.setOnClickListener {
                dismissInputFocus()
                logEvent(DailyRemindersEvents.FILTER_ACTION_CLICKED, label to FilterAction.Toggle)
            }
        }

        fun bindDayItem(
            item: FilterItemBinding,
            days: ArrayList<DayType>,
            dayItems: List<FilterItemBinding>,
            filters: AuthEvent,
            day: DayType
        ) {
            val show = days.contains(day)
            item.root.isVisible = show
            if (!show) return

            // The tag lets the click handler match each item in dayItems to its DayType.
            item.root.tag = day
            val selected = selectedDay == day
            updateSelection(item, selected)
            val valueState = when (selected) {
                true -> ValueState.Unset
                false -> ValueState.Set
            }
            val label = when (day) {
                DayType.Today -> DayLabel.Today
                DayType.OtherDay -> DayLabel.OtherDay
            }

            item.root.setOnClickListener {
                // Tapping the selected day clears it, and tapping the other day moves the
                // selection. For example, with Today selected, tapping OtherDay makes sixthItem
                // inactive and thirdItem active.
                selectedDay = if (selectedDay == day) null else day
                dayItems.forEach { dayItem -> updateSelection(dayItem, dayItem.root.tag == selectedDay) }
                viewModel.applyFilters(buildFilters(binding, filters))
                logEvent(DailyRemindersEvents.FILTERS_CHANGED, label to valueState)
            }

            item.actionButton.setOnClickListener {
                dismissInputFocus()
                logEvent(DailyRemindersEvents.FILTER_ACTION_CLICKED, label to FilterAction.RemoveDate)
            }
        }

        binding.sixthItem.titleView.setText(R.string.text_filter_today)
        binding.sixthItem.icon.isVisible = true

        binding.firstItem.titleView.setText(R.string.text_filter_active_race)
        binding.eighthItem.titleView.setText(R.string.text_filter_favorite_price)
        binding.fifthItem.titleView.setText(R.string.text_filter_favorite_vigency)
        binding.seventhItem.titleView.setText(R.string.text_filter_favorite_subscription)
        binding.secondItem.titleView.setText(R.string.text_filter_favorite_stock)
        binding.thirdItem.titleView.setText(R.string.text_filter_other_date)

        filtersState.observe(viewLifecycleOwner) { filters ->
            filters ?: return@observe
            // Today wins when both flags are true, and each new state replaces any local day
            // choice.
            selectedDay = when {
                filters.todayEnabled == true -> DayType.Today
                filters.otherDayEnabled == true -> DayType.OtherDay
                else -> null
            }
            val days = arrayListOf<DayType>()
            // A day is offered when its flag is non-null, even if it is false.
            if (filters.todayEnabled != null) days.add(DayType.Today)
            if (filters.otherDayEnabled != null) days.add(DayType.OtherDay)
            val dayItems = listOf(binding.sixthItem, binding.thirdItem)

            // Each item's pairing with its flag, such as seventhItem with fourthEnabled, must
            // match the one in buildApiFilters, or a tap would change a different filter.
            bindOptionalFilter(binding.firstItem, filters, DayLabel.FirstCategory, AuthEvent::firstEnabled)
            bindOptionalFilter(binding.secondItem, filters, DayLabel.FavoriteStock, AuthEvent::secondEnabled)
            bindDayItem(binding.sixthItem, days, dayItems, filters, DayType.Today)
            bindDayItem(binding.thirdItem, days, dayItems, filters, DayType.OtherDay)

            bindOptionalFilter(binding.fifthItem, filters, DayLabel.FavoritePeriod, AuthEvent::fifthEnabled)
            bindOptionalFilter(binding.seventhItem, filters, DayLabel.FavoriteSubscription, AuthEvent::fourthEnabled)
            bindOptionalFilter(binding.eighthItem, filters, DayLabel.FavoritePrice, AuthEvent::eighthEnabled)
        }

        binding.iconView.setOnClickListener { dismiss() }
        binding.buttonLayout.setOnClickListener {
            logEvent(DailyRemindersEvents.RESET_CLICKED)
            viewModel.resetFilters()
        }

        binding.rangeSlider.apply {
            // Together with the whole-number step, the thumb labels show integers that match the
            // values logged below.
            setLabelFormatter { value -> value.toInt().toString() }
            stepSize = 1f
        }

        // Last values seen by the listener, so repeated callbacks with the same thumbs are skipped
        var previousValues = listOf(0f, 0f)
        binding.rangeSlider.addOnChangeListener { rangeSlider, _, fromUser ->
            val values = rangeSlider.values
            // fromUser skips changes made in code, so only user drags are logged and applied.
            if (fromUser && values != previousValues) {
                previousValues = values
                // Before any state has arrived, nothing is applied, but the change is still
                // logged.
                filtersState.value?.let { viewModel.applyFilters(buildFilters(binding, it)) }
                logEvent(
                    DailyRemindersEvents.FILTERS_CHANGED,
                    FilterMin to values[0].toInt(),
                    FilterMax to values[1].toInt()
                )
            }
        }

        binding.nameInput.doAfterTextChanged { text -> viewModel.setFilterNameText(text.toString()) }

        binding.noteInput.doAfterTextChanged { text -> viewModel.setFilterNoteText(text.toString()) }

        // Posted so it runs after setupView returns, when the observer and listeners are already
        // set up.
        binding.root.post { viewModel.renderFilters() }
    }

    /**
     * Both thumb values are passed through BadgeFormatter.scaleToRange, the lower one with
     * priceRange.min and the upper one with priceRange.max. With no priceRange, both prices are
     * null.
     */
    private fun buildFilters(binding: ReminderScreenBinding, filters: AuthEvent): ApiMapFilters {
        val priceRange = filters.priceRange
        val price = when (priceRange) {
            null -> listOf<Int?>(null, null)
            else -> listOf(
                BadgeFormatter.scaleToRange(
                    value = binding.rangeSlider.values[0].toInt(),
                    minValue = priceRange.min
                ),
                BadgeFormatter.scaleToRange(
                    value = binding.rangeSlider.values[1].toInt(),
                    minValue = priceRange.max
                ),
            )
        }
        return buildApiFilters(binding, price[0], price[1], filters)
    }

    /**
     * Each field stays null when its flag in filters is null, and otherwise takes the current view
     * state. For example, todayEnabled=false with selectedDay=Today gives today=true.
     */
    private fun buildApiFilters(
        binding: ReminderScreenBinding,
        min: Int?,
        max: Int?,
        filters: AuthEvent
    ): ApiMapFilters {
        val priceRange = filters.priceRange
        return ApiMapFilters(
            showExpiredProducts = filters.switchEnabled?.let { binding.enabledSwitch.isChecked },
            maxPrice = max,
            minPrice = min,
            subscriptionsId = filters.partners?.selectedId,
            thirdDay = filters.otherDayEnabled?.let { selectedDay == DayType.OtherDay },
            today = filters.todayEnabled?.let { selectedDay == DayType.Today },
            profitView = filters.firstEnabled?.let { binding.firstItem.root.isActivated },
            subscription = filters.secondEnabled?.let { binding.secondItem.root.isActivated },
            favoriteAll = filters.fourthEnabled?.let { binding.seventhItem.root.isActivated },
            favoritePrice = filters.eighthEnabled?.let { binding.eighthItem.root.isActivated },
            favoritePeriod = filters.fifthEnabled?.let { binding.fifthItem.root.isActivated },
        )
    }

    /**
     * Moves focus off the note or name wrapper onto hintView, then hides the keyboard for
     * whichever input had focus (null if none).
     */
    private fun dismissInputFocus() {
        val activeInput = when {
            binding.noteWrapper.isFocused -> binding.noteWrapper
            binding.nameWrapper.isFocused -> binding.nameWrapper
            else -> null
        }
        binding.hintView.requestFocus()
        activity?.hideKeyboard(activeInput)
    }

    /**
     * Attaches the screen parameters to every logged event.
     */
    private fun logEvent(event: String, vararg params: Pair<*, *>) {
        App.events.trackParamsAction(screenParams, event, *params)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, so it is in place before setupView adds the observer. postValue
        // hands the result to filtersState on the main thread.
        listenFragmentResult<AuthEvent>("MapFiltersStateKey", filtersState::postValue)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard when the sheet closes, however it was dismissed.
        hideKeyboardFromFragment()
    }
}

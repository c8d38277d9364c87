/*
 * Lets the user narrow a list of delivery options by date, payment type and a referral switch, and
 * shows how many options remain. The options arrive through withLoadedOptions or restoreState
 * before the screen resumes. onResume then calls updateFilterCategories, which derives
 * per-category stats from the current filter and options, rebuilds the adapter rows, and refreshes
 * the reset button, selected count and apply button. The filter lives behind a NullSafeProxy over
 * App.localData.deliveryFilter, so reset and the referral switch write it there and then rebuild
 * the rows from the new value.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import ru.talvira.api.util.GSON
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemFilterCategoryBinding
import ru.talvira.app.databinding.ItemFilterSwitcherBinding
import ru.talvira.app.databinding.ScreenDeliveryFiltersBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.NullSafeProxy
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyLeftRightBottomMargins
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.setTextFromContext

class DeliveryFiltersScreen :
    AppScreen<ScreenDeliveryFiltersBinding>(ScreenDeliveryFiltersBinding::class.java, Screen.DeliveryFilters) {

    companion object

    private var filter by NullSafeProxy(App.localData::deliveryFilter, DeliveryFilter.DEFAULT)
    /**
     * Must be assigned by withLoadedOptions or restoreState before onResume or saveState run;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loadedOptions: List<DeliveryOption>

    /**
     * Built once at construction, with the presenters bound to this screen's bind methods.
     */
    private val adapter = buildAdapter()

    /**
     * Common row type for the adapter; selected feeds both the selected-count label and the logged
     * summary.
     */
    private interface Item {
        val selected: Boolean
    }

    /**
     * A category row that opens a sub-screen; subElementsScreen turns the row's values into that
     * screen.
     */
    private data class FilterOptionsItem<T : Comparable<T>>(
        val id: Long,
        val title: String,
        val values: List<DeliveryFilterElement<T>>,
        override val selected: Boolean,
        val subElementsScreen: (List<DeliveryFilterElement<T>>) -> TargetScreen
    ) : Item {
        /**
         * Casts the built screen to DeliveryFilterOption, so a subElementsScreen returning any
         * other TargetScreen type throws ClassCastException when the row is tapped.
         */
        val targetScreen get() = subElementsScreen(values) as TargetScreen.DeliveryFilterOption
    }

    /**
     * A row that toggles in place; onClick runs whenever the switch changes state.
     */
    private data class FilterSwitcherItem(
        val titleResId: Int,
        override val selected: Boolean,
        val enabled: Boolean,
        val onClick: () -> Unit
    ) : Item


    /**
     * Stable ids come from the fixed id for category rows (1 for dates, 2 for payment) and from
     * the title resource id for switcher rows.
     */
    private fun buildAdapter(): ListRecyclerViewAdapter<Item> {
        return ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.presenterOf<FilterOptionsItem<*>, ItemFilterCategoryBinding>(
                { id }
            ) { adapter, pos, item -> bindFilterCategory(this, adapter, pos, item) },
            CommonRecyclerViewAdapter.presenterOf<FilterSwitcherItem, ItemFilterSwitcherBinding>(
                { titleResId.toLong() }
            ) { adapter, pos, item -> bindFilterSwitcher(this, adapter, pos, item) }
        )
    }

    private fun bindFilterCategory(
        binding: ItemFilterCategoryBinding,
        adapter: CommonRecyclerViewAdapter<*>,
        selfIndex: Int,
        itemData: FilterOptionsItem<*>
    ) {
        // The category is usable only while at least one of its values is not disabled
        val hasActiveValues = itemData.values.any { !it.isDisabled }

        binding.root.setOnClickListener { view -> onFilterCategoryClick(itemData, view) }
        binding.label.setText(itemData.title)
        binding.icon.isVisible = itemData.selected
        // A category whose values are all disabled is shown but cannot be tapped.
        binding.root.isEnabled = hasActiveValues
        binding.label.isEnabled = hasActiveValues
    }

    private fun onFilterCategoryClick(item: FilterOptionsItem<*>, view: View) {
        logEvent("FilterDetails tap", "filter_category" to item.title)
        navigateTo(item.targetScreen, null)
    }

    private fun bindFilterSwitcher(
        binding: ItemFilterSwitcherBinding,
        adapter: CommonRecyclerViewAdapter<*>,
        selfIndex: Int,
        itemData: FilterSwitcherItem
    ) {
        binding.label.setText(itemData.titleResId)
        // The listener is cleared first so that setting isChecked during binding does not call
        // onClick, which would flip the referral flag and rebuild the list.
        binding.switchControl.setOnCheckedChangeListener(null)
        binding.switchControl.isChecked = itemData.selected
        binding.switchControl.setOnCheckedChangeListener { button, isChecked ->
            onFilterSwitcherChecked(itemData, button, isChecked)
        }
        // Tapping anywhere on the row toggles the switch, which fires the checked listener, so row
        // taps and switch taps both end in item.onClick.
        binding.root.setOnClickListener { view -> onFilterSwitcherRowClick(binding, view) }
        binding.root.isEnabled = itemData.enabled
        binding.switchControl.isEnabled = itemData.enabled
        binding.label.isEnabled = itemData.enabled
    }

    /**
     * The new isChecked value is ignored; onClick flips the flag based on the filter captured when
     * the row was built.
     */
    private fun onFilterSwitcherChecked(
        item: FilterSwitcherItem,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        item.onClick()
    }

    private fun onFilterSwitcherRowClick(
        binding: ItemFilterSwitcherBinding,
        view: View
    ) {
        binding.switchControl.toggle()
    }

    /**
     * Only category rows contribute titles; switcher rows are dropped by the cast. Two selected
     * categories titled A and B give "A, B".
     */
    private val selectedFilterSummary: String
        get() = adapter.data
            .filter { it.selected }
            .mapNotNull { (it as? FilterOptionsItem<*>)?.title }
            .toList()
            .joinToString()

    private fun onCloseClick(view: View) {
        logEvent("close filters", "filters" to selectedFilterSummary)
        closeScreen()
    }

    /**
     * Stores DEFAULT and rebuilds from it directly, so the rows do not wait for the proxy to be
     * read back.
     */
    private fun onResetClick(binding: ScreenDeliveryFiltersBinding, view: View) {
        logEvent("reset filters")
        binding.filterControlReset.isVisible = false
        filter = DeliveryFilter.DEFAULT
        updateFilterCategories(DeliveryFilter.DEFAULT)
    }

    /**
     * Only logs and closes; every change has already been written to the stored filter.
     */
    private fun onApplyClick(view: View) {
        logEvent("apply filters", "filters" to selectedFilterSummary)
        closeScreen()
    }

    /**
     * With no arguments, the stored filter and loadedOptions are used.
     */
    private fun updateFilterCategories(deliveryFilter: DeliveryFilter = filter, options: List<DeliveryOption> = loadedOptions) {
        val (dates, paymentTypes, referrals) = DeliveryFilterElement.collectStats(
            LocalDate.now(App.localData.timeZone),
            deliveryFilter,
            options
        )
        // The remaining count uses the stored filter rather than the parameter; every caller
        // passing a filter has just stored that same value.
        val filteredOptions = filter.filter(options)
        val categories = mutableListOf<Item>()

        // A category appears only when its stats hold at least two values; with exactly one date,
        // the date row is omitted.
        val showDatesFilter = dates.isNotEmpty() && dates.size > 1
        if (showDatesFilter) {
            categories.add(FilterOptionsItem(1L, getString(R.string.delivery_filter_date), dates, deliveryFilter.dates.isNotEmpty()) {
                TargetScreen.DateDeliveryFilterOption(it)
            })
        }
        Log.v("CatalogFilters", "Categories: total elements = ${dates.size}. Show: $showDatesFilter")

        val showPaymentFilter = paymentTypes.isNotEmpty() && paymentTypes.size > 1
        if (showPaymentFilter) {
            categories.add(FilterOptionsItem(2L, title = getString(R.string.delivery_filter_payment_type), paymentTypes, deliveryFilter.paymentTypes.isNotEmpty()) {
                TargetScreen.PaymentDeliveryFilterOption(it)
            })
        }

        // The referral switch needs both the discount feature flag and a true referrals stat.
        val showReferralFilter = App.features.enableDiscount && referrals
        if (showReferralFilter) {
            categories.add(FilterSwitcherItem(R.string.delivery_filter_referral, deliveryFilter.hasReferral, true) {
                // Captures this build's filter; because each toggle rebuilds the list, the
                // captured value matches the stored one.
                onReferralToggle(deliveryFilter)
            })
        }

        adapter.data = categories

        // Reset stays visible only while the filter differs from its unset state, as judged by
        // isSet.
        binding.filterControlReset.isVisible = deliveryFilter.isSet()

        // Switcher rows count too, so an active referral switch adds one.
        val selectedElementsCount = categories.count { it.selected }
        binding.selectAmount.setTextFromContext { context ->
            getSelectedCountText(selectedElementsCount, context)
        }

        // For example, zero remaining options shows the no-options text and disables the button,
        // while three shows the plural string filled with 3.
        val applyCount = filteredOptions.size
        binding.buttonApply.apply {
            text = if (applyCount == 0) context.getString(R.string.delivery_filter_no_options)
                   else context.resources.getQuantityString(R.plurals.delivery_filter_show_options, applyCount, applyCount)
            isEnabled = applyCount > 0
            isVisible = true
        }
    }

    /**
     * Flips hasReferral on a copy, stores it, then redraws from the copy.
     */
    private fun onReferralToggle(filter: DeliveryFilter) {
        logEvent("delivery filter tap", "button" to Event.onOffText(!filter.hasReferral))
        val newFilter = filter.copy(hasReferral = !filter.hasReferral)
        this.filter = newFilter
        updateFilterCategories(newFilter)
    }

    private fun getSelectedCountText(count: Int, context: Context): CharSequence {
        return context.getString(R.string.filter_selected_count, count)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // If the bundle holds no readable list under "BaseData", loadedOptions keeps whatever
        // value it already had.
        bundle.getObjectFromBundle("BaseData", object : TypeToken<List<DeliveryOption>>() {})?.let { loadedOptions = it }
    }

    override fun saveState() = Bundle().apply {
        // Options are stored as JSON under the same "BaseData" key that restoreState reads.
        putString("BaseData", GSON.toJson(loadedOptions))
    }

    /**
     * Applies inset paddings and margins, then wires the close, reset and apply handlers and
     * attaches the shared adapter.
     */
    override fun setupBinding(binding: ScreenDeliveryFiltersBinding, inflater: LayoutInflater) = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        filterList.applyPaddingExceptTop()
        buttonApply.applyLeftRightBottomMargins()
        bottomShadow.applyBottomMargin()

        toolbarButton.root.setOnClickListener(::onCloseClick)
        filterControlReset.setOnClickListener { view -> onResetClick(this, view) }

        filterList.adapter = adapter
        buttonApply.setOnClickListener(::onApplyClick)
    }

    /**
     * Rebuilds every time the screen resumes, so the rows match the stored filter's value at that
     * moment.
     */
    override fun onResume() {
        super.onResume()
        updateFilterCategories()
    }

    /**
     * Returns this screen so the call can be chained when the screen is created.
     */
    fun withLoadedOptions(loadedOptions: List<DeliveryOption>) = this.apply {
        this.loadedOptions = loadedOptions
    }
}

/*
 * Builds the delivery filter screen from the stored DeliveryFilter and the option list passed in
 * arguments. It shows rows for date categories, payment labels and an optional referral toggle,
 * plus how many options match. updateFilters is the only rendering path. It runs on every resume,
 * so choices made in sub-screens appear, and it also runs with candidate filters from reset or the
 * referral toggle. Apply sends the match count as the "DeliveryFilters" fragment result and pops
 * back.
 */
package ru.talvira.app.screens.delivery

import android.util.Log
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import java.time.LocalDate
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.EventActionParams
import unnamed.ArgumentDelegate
import unnamed.DefaultArgumentDelegate
import unnamed.DelegateItemAdapter
import unnamed.FilterItem
import unnamed.FilterOptionsHolder
import unnamed.FiltersViewHolder
import unnamed.PreferenceProperty
import unnamed.ScreenId
import unnamed.SelectableOption
import unnamed.SortType
import com.google.gson.reflect.TypeToken
import unnamed.adjustHeaderColor
import unnamed.applyBottomInset
import unnamed.applyBottomPadding
import unnamed.features
import unnamed.noAnimator
import unnamed.setTextCompat
import unnamed.settings

class DeliveryFiltersScreen : AppScreen<FiltersViewHolder>(FiltersViewHolder::class.java, ScreenId.DeliveryFilters, false) {

    /**
     * Read through the deliveryFilters setting, falling back to DeliveryFilter.DEFAULT. It is
     * read-only here.
     */
    private val filter: DeliveryFilter by PreferenceProperty(App.settings::deliveryFilters, DeliveryFilter.DEFAULT)
    private val loadedOptions: List<DeliveryOption> by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<List<DeliveryOption>>() {},
    )
    private val eventActionParams: EventActionParams by ArgumentDelegate(
        argumentsStore,
        object : TypeToken<EventActionParams>() {},
    )
    private val sortOption by DefaultArgumentDelegate(argumentsStore, SortType.ByPopularityDesc, 0)

    private val adapter by lazy { DelegateItemAdapter() }

    override fun setupBinding(b: FiltersViewHolder, inflater: LayoutInflater) {
        b.toolbar.adjustHeaderColor(activity as MainUI?)
        val list = b.list
        list.noAnimator()
        b.applyButton.applyBottomInset()
        b.footer.applyBottomPadding()
        b.closeButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        b.resetButton.setOnClickListener {
            updateFilters(DeliveryFilter.DEFAULT)
            b.list.scrollToPosition(0)
        }
        list.adapter = adapter
    }

    /**
     * Re-renders on every return, so edits made in the option sub-screens show up.
     */
    override fun onResume() {
        super.onResume()

        updateFilters()
    }

    /**
     * The filter argument drives the entire render and defaults to the stored one.
     */
    private fun updateFilters(filter: DeliveryFilter = this.filter) {
        val options = loadedOptions

        // Stats are computed against today's date in the app's zone. Categories and labels become
        // rows, and regions is a flag that gates the referral row.
        val (categories, labels, regions) = DeliveryFilterElement.collectStats(
            LocalDate.now(App.settings.zoneId),
            filter,
            options,
        )
        // Result count follows the filter passed in
        val filteredDeliveryOptions = filter.filter(options)

        val filterItems = ArrayList<FilterItem>()
        // A row appears only with at least two choices. A single category gives nothing to pick,
        // so the row is hidden.
        val showCategories = categories.isNotEmpty() && categories.size > 1
        if (showCategories) {
            // Row id 1 marks itself selected when any dates are set, and its lambda builds the
            // date sub-screen.
            filterItems.add(
                SelectableOption(
                    1L,
                    getString(2131952502),
                    categories,
                    filter.dates.isNotEmpty(),
                ) { DateDeliveryFilterOptionScreen() }
            )
        }
        Log.v("CatalogFilters", "Categories: total elements = ${categories.size}. Show: $showCategories")
        if (labels.isNotEmpty() && labels.size > 1) {
            filterItems.add(
                SelectableOption(
                    2L,
                    getString(2131952506),
                    labels,
                    filter.paymentTypes.isNotEmpty(),
                ) { PaymentDeliveryFilterOptionScreen() }
            )
        }
        // Toggling rebuilds the screen with a copy of the current filter carrying the new
        // hasReferral value.
        if (App.features.hasReferralProgram() && regions) {
            filterItems.add(
                FilterOptionsHolder(filter.hasReferral) { checked: Boolean ->
                    updateFilters(filter.copy(hasReferral = checked))
                },
            )
        }
        adapter.replaceData(filterItems)
        // Reset appears only when the filter differs from its unset state, per isSet.
        binding.resetButton.isVisible = filter.isSet()

        // The title shows how many rows report showReset. For example, two active rows format the
        // title with 2.
        val onCount = filterItems.count {
            it.showReset
        }
        val title = binding.title
        title.setTextCompat(title.context.getString(2131953663, onCount), false)
        val filteredCount = filteredDeliveryOptions.size
        binding.applyButton.apply {
            // Zero matches gives a fixed message and a disabled button. For example, 3 matches
            // picks the plural form for 3 and passes 3 as its argument.
            text = if (filteredCount == 0)
                context.getString(2131952505)
            else
                context.resources.getQuantityString(2131820555, filteredCount, filteredCount)
            isEnabled = filteredCount > 0
            isVisible = true
            // The listener captures the list from this render, so it always reports the count
            // shown on the button.
            setOnClickListener {
                setFragmentResult("DeliveryFilters", bundleOf("count" to filteredDeliveryOptions.size))
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Titles of the selected option rows, sorted and joined with ", ". For example, selected "B"
     * and "A" give "A, B".
     */
    val summaryText: String
        get() = adapter.items.asSequence()
            .filterIsInstance<SelectableOption>()
            .filter { it.isSelected }
            .map { it.title }
            .sorted()
            .joinToString()
}

package ru.talvira.app.ui.bottomsheet

import ru.talvira.api.model.ApiProductFilters
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.AppScreen
import unnamed.BindingClickListener
import unnamed.DigitsWatcher
import unnamed.FocusChangeListener
import unnamed.MutableFlag
import unnamed.PriceFilterBinding
import unnamed.PriceSliderListener
import unnamed.PriceTextWatcher
import unnamed.SheetClickListener
import unnamed.SliderLabelFormatter
import unnamed.clamp
import unnamed.numberFormat

class PriceFilterBottomSheet(
        screen: AppScreen<*>,
        val filter: ProductFilter,
        filters: ApiProductFilters,
        val listener: (ProductFilter) -> Unit
) : AFastFiltersBottomSheet<PriceFilterBinding>(
        screen, PriceFilterBinding::class.java, "filter_category" to "price"
) {

    val priceFilter: ProductFilterElement.Price? = filter.getFilter(ProductFilterElement.Price::class.java)

    val minPrice = filters.totalMinPrice
    val maxPrice = filters.totalMaxPrice

    /**
     * A missing bound falls back to the total range and is then clamped to it. For example, with a
     * range of 100..5000, a stored minimum of 50 becomes 100.
     */
    val initialMin = priceFilter?.priceMin.let { it ?: minPrice }.clamp(minPrice, maxPrice)
    val initialMax = priceFilter?.priceMax.let { it ?: maxPrice }.clamp(minPrice, maxPrice)

    var currentMin = initialMin
    var currentMax = initialMax

    fun PriceFilterBinding.updateApplyButton() {
        applyButton.apply {
            // The button reads "Close" while both bounds are unchanged and "Apply" otherwise. It
            // is disabled while min exceeds max.
            setText(if (initialMin == currentMin && initialMax == currentMax) R.string.button_close else R.string.filter_apply)
            isEnabled = currentMin <= currentMax
        }
    }

    override fun bind(binding: PriceFilterBinding, bottomSheet: BottomSheet) {
        // One flag instance is shared by the slider listener and both price text watchers.
        val state = MutableFlag(0)
        binding.apply {
            minWrapper.setClearMode(null)
            maxWrapper.setClearMode(null)

            minInput.apply {
                // Only a stored bound is written to the field. An unset bound leaves it empty,
                // with the total limit shown as the hint.
                setText(priceFilter?.priceMin?.toString())
                hint = numberFormat(minPrice, false)
                addTextChangedListener(DigitsWatcher(minInput))
            }

            maxInput.apply {
                setText(priceFilter?.priceMax?.toString())
                hint = numberFormat(maxPrice, false)
                addTextChangedListener(DigitsWatcher(maxInput))
            }

            slider.apply {
                valueFrom = minPrice.toFloat()
                valueTo = maxPrice.toFloat()
                // Starts from the clamped values, so both thumbs lie inside valueFrom..valueTo.
                values = listOf(currentMin.toFloat(), currentMax.toFloat())
                labelFormatter = SliderLabelFormatter(15)
                stepSize = 1.0f
                a(PriceSliderListener(this@PriceFilterBottomSheet, binding, state, 2))
            }

            // Added after setText, so filling the fields at bind time does not trigger these
            // watchers.
            minInput.addTextChangedListener(PriceTextWatcher(state, this@PriceFilterBottomSheet, binding, 0))
            minWrapper.setEditorOnFocusChangeListener(FocusChangeListener(this@PriceFilterBottomSheet, binding, 0))
            maxInput.addTextChangedListener(PriceTextWatcher(state, this@PriceFilterBottomSheet, binding, 1))
            maxWrapper.setEditorOnFocusChangeListener(FocusChangeListener(this@PriceFilterBottomSheet, binding, 1))
            header.root.setOnClickListener(SheetClickListener(this@PriceFilterBottomSheet, 5))
            applyButton.setOnClickListener(BindingClickListener(27, this@PriceFilterBottomSheet, binding))
        }
    }

    fun PriceFilterBinding.restoreSlider() {
        // The slider is left unchanged while min exceeds max. Clamping keeps typed prices outside
        // the total range within the slider's bounds.
        if (currentMin <= currentMax) {
            slider.values = listOf(
                    currentMin.clamp(minPrice, maxPrice).toFloat(),
                    currentMax.clamp(minPrice, maxPrice).toFloat()
            )
        }
        // The button is refreshed even when the slider is not moved.
        updateApplyButton()
    }
}

/*
 * A quick-filter sheet for a price range bounded by totalMinPrice and totalMaxPrice. Two text
 * fields and a RangeSlider both edit currentMin and currentMax. Typing clamps a bound and moves
 * the slider. Dragging writes both fields while sliderWriting is set, so the field watchers ignore
 * those writes. apply reads the fields again, resolves empty or crossed bounds and passes a new
 * filter to listener when the range changed; a bound at its limit is sent as null.
 */
package ru.talvira.app.ui.bottomsheet

import android.view.View
import android.widget.EditText
import com.google.android.material.slider.RangeSlider
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.app.R
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Format
import unnamed.PriceFilterBinding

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
     * A missing bound starts at its limit, and a saved one outside the range is clamped. For
     * example, with a range of 100..5000, a saved priceMin of 50 starts at 100.
     */
    val initialMin = priceFilter?.priceMin.let { it ?: minPrice }.coerceIn(minPrice, maxPrice)
    val initialMax = priceFilter?.priceMax.let { it ?: maxPrice }.coerceIn(minPrice, maxPrice)

    var currentMin = initialMin
    var currentMax = initialMax

    fun PriceFilterBinding.updateApplyButton() {
        applyButton.apply {
            // The label reads close while both bounds equal their starting values, and apply
            // otherwise.
            setText(if (initialMin == currentMin && initialMax == currentMax) R.string.button_close else R.string.filter_apply)
            // The button is disabled while the minimum exceeds the maximum.
            isEnabled = currentMin <= currentMax
        }
    }

    /**
     * Set while the slider writes the fields, so the field watchers don't feed the values back.
     */
    private var sliderWriting = false

    override fun bind(binding: PriceFilterBinding, bottomSheet: ABottomSheetHost) {
        binding.apply {
            minWrapper.setClearMode(null)
            maxWrapper.setClearMode(null)

            minInput.apply {
                // Only saved bounds fill the fields; an unsaved one leaves its field empty with
                // the limit as hint. This runs before the price watchers below are added, so it
                // triggers none of them.
                setText(priceFilter?.priceMin?.toString())
                hint = Format.formatMoney(minPrice, false)
                addTextChangedListener(Format.IntTextFieldFormatting(minInput))
            }

            maxInput.apply {
                setText(priceFilter?.priceMax?.toString())
                hint = Format.formatMoney(maxPrice, false)
                addTextChangedListener(Format.IntTextFieldFormatting(maxInput))
            }

            slider.apply {
                valueFrom = minPrice.toFloat()
                valueTo = maxPrice.toFloat()
                values = listOf(currentMin.toFloat(), currentMax.toFloat())
                setLabelFormatter { Format.formatMoney(it.toInt(), false) }
                stepSize = 1.0f
                // Only drags by the user are handled; values set by restoreSlider don't come back
                // here.
                addOnChangeListener(RangeSlider.OnChangeListener { slider, _, fromUser ->
                    if (fromUser) onSliderMoved(binding, slider.values)
                })
            }

            minInput.doAfterPriceChanged { typed ->
                // currentMin is kept between minPrice and maxPrice; the action records the typed
                // value as it was.
                val value = typed ?: minPrice
                // For example, with a range of 100..5000, typing 20 sets currentMin to 100, while
                // the event logs 20.
                currentMin = value.coerceIn(minPrice, maxPrice)
                scheduleAction("lower price input", "lower" to value)
                // The slider follows the typed bounds, and the button updates.
                restoreSlider()
            }
            // On losing focus, the field is made to show the bound it actually stands for.
            minWrapper.setEditorOnFocusChangeListener { _, hasFocus -> if (!hasFocus) showBound(minInput, currentMin, minPrice) }
            maxInput.doAfterPriceChanged { typed ->
                val value = typed ?: maxPrice
                currentMax = value.coerceIn(minPrice, maxPrice)
                scheduleAction("upper price input", "upper" to value)
                restoreSlider()
            }
            maxWrapper.setEditorOnFocusChangeListener { _, hasFocus -> if (!hasFocus) showBound(maxInput, currentMax, maxPrice) }
            header.root.setOnClickListener { bottomSheetPane.close() }
            applyButton.setOnClickListener { apply(binding) }
        }
    }

    /** Runs the action with the typed whole number, or null for an empty or unreadable field. */
    private fun EditText.doAfterPriceChanged(action: (Int?) -> Unit) {
        addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                if (sliderWriting) return
                // Writes made by onSliderMoved are skipped. Otherwise, text that doesn't parse as
                // an Int after clean gives null, which the callers read as the limit.
                action(s?.let { Format.run { it.clean() } }?.toString()?.toIntOrNull())
            }
        })
    }

    /** A field left with a bound outside the range shows the bound it stands for. */
    private fun showBound(input: EditText, value: Int, limit: Int) {
        // An empty or unreadable field is left as it is.
        val typed = input.text?.let { Format.run { it.clean() } }?.toString()?.toIntOrNull() ?: return
        // For example, with a range of 100..5000, a typed min of 20 becomes 100, which equals the
        // limit, so the field is cleared to show the hint. A typed max of 20 clamps to 100, so the
        // field shows "100".
        if (typed != value) input.setText(if (value == limit) null else value.toString())
    }

    /** The thumbs write both fields; the field watchers stay quiet meanwhile. */
    private fun onSliderMoved(binding: PriceFilterBinding, values: List<Float>) {
        // With stepSize 1, the values are whole numbers, so toInt loses nothing.
        currentMin = values[0].toInt()
        currentMax = values[1].toInt()
        // The flag is raised only around the two setText calls.
        sliderWriting = true
        binding.minInput.setText(currentMin.toString())
        binding.maxInput.setText(currentMax.toString())
        sliderWriting = false
        binding.updateApplyButton()
    }

    /**
     * An empty bound falls back to its limit, a typed one is clamped into the range, and crossed
     * bounds are resolved by raising the maximum. A bound equal to its limit is sent as null.
     */
    private fun apply(binding: PriceFilterBinding) {
        bottomSheetPane.clearFocus()
        // A typed 0 counts as empty, just like unreadable text.
        val typedMin = binding.minInput.text?.let { Format.run { it.clean() } }?.toString()?.toIntOrNull()?.takeIf { it != 0 }
        val typedMax = binding.maxInput.text?.let { Format.run { it.clean() } }?.toString()?.toIntOrNull()?.takeIf { it != 0 }
        val newMin = typedMin?.coerceIn(minPrice, maxPrice) ?: minPrice
        var newMax = typedMax?.coerceIn(minPrice, maxPrice) ?: maxPrice
        // Crossed bounds raise the maximum: min 3000 and max 2000 become 3000..3000.
        if (newMin > newMax) newMax = newMin
        currentMin = newMin
        currentMax = newMax
        if (initialMin != newMin || initialMax != newMax) {
            // For example, with a range of 100..5000, the result 100..3000 calls applyPrice(null,
            // 3000).
            listener(filter.applyPrice(newMin.takeIf { it != minPrice }, newMax.takeIf { it != maxPrice }))
        }
        bottomSheetPane.close()
    }

    fun PriceFilterBinding.restoreSlider() {
        // While the bounds are crossed, the slider keeps its last position, but the button still
        // updates and is disabled.
        if (currentMin <= currentMax) {
            slider.values = listOf(
                    currentMin.coerceIn(minPrice, maxPrice).toFloat(),
                    currentMax.coerceIn(minPrice, maxPrice).toFloat()
            )
        }
        updateApplyButton()
    }
}

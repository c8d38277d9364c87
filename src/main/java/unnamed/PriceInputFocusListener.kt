/*
 * Normalizes a price field when it loses focus and pushes the result into the filter view model.
 * The typed text is stripped of formatting, parsed as an integer, passed through
 * BadgeFormatter.atLeast with 0 and clamped against the state's total min and max price. For the
 * lower field, a value above the upper filter bound is also written into the upper field. For the
 * upper field, a value below the lower bound is written into the lower field.
 */
package unnamed

import android.view.View
import android.widget.EditText
import ru.talvira.app.screens.product_filter.ProductFiltersScreen

class PriceInputFocusListener(
    private val screen: ProductFiltersScreen,
    private val binding: ProductFiltersBinding,
    private val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Does nothing unless the state is a PriceFilterState, and gaining focus is ignored, so
        // checks run only when the field is left.
        val state = screen.getViewModel().state.value as? PriceFilterState ?: return
        if (hasFocus) return
        // kind 0 handles the lower price input, any other kind the upper one
        val priceInputHigh = if (kind == 0) binding.priceMinInput else binding.priceMaxInput
        val number = (view as EditText).text
        val text = number?.let {
            val sym = Formats.symbols
            NumberFormatter.stripFormatting(it).toString()
        }
        // Kept only for comparison: when clamping changes nothing but the text had leading zeros,
        // as in "0050", the field is rewritten as "50".
        val trim = text?.trimStart('0')
        val priceInput = text?.toIntOrNull()
        // Null for an empty field or text that is not an integer; fixed is then null too and is
        // passed on to the filter as the bound.
        val formatted = if (text == null || priceInput == null) null
        else BadgeFormatter.atLeast(priceInput, 0)
        val fixed = if (formatted == null) null else BadgeFormatter
            .clamp(formatted, state.totalMinPrice, state.totalMaxPrice)

        // A changed clamped value takes priority, and leading-zero trimming applies only when
        // clamping left the number alone.
        if (fixed != formatted) priceInputHigh.text = fixed?.toString()
        else if (trim != text) priceInputHigh.text = trim

        if (kind == 0) {
            state.filterPriceMax?.let { max ->
                if (fixed != null && fixed > max) binding.priceMaxInput.text = fixed.toString()
            }

            // Comparing with the state's bound means leaving the field unchanged neither logs nor
            // reapplies the filter.
            if (fixed != state.filterPriceMin) {
                screen.logEventOnce("lower price input")
                val viewModel = screen.getViewModel()
                viewModel.applyFilter(
                    viewModel.getFilter().applyPriceMin(fixed)
                )
            }

        } else {
            val min = state.filterPriceMin
            // Keeps the range ordered from the other side: an upper value below the current lower
            // bound is copied into the lower field.
            if (fixed != null && min != null && min > fixed)
                binding.priceMinInput.text = fixed.toString()

            if (fixed != state.filterPriceMax) {
                screen.logEventOnce("upper price input")
                val viewModel = screen.getViewModel()
                viewModel.applyFilter(
                    viewModel.getFilter().applyPriceMax(fixed)
                )
            }
        }
    }
}

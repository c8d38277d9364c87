package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener

import com.google.android.material.slider.RangeSlider
import com.google.gson.reflect.TypeToken

import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.MapFiltersState
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.hideKeyboardFromFragment

class MapPriceOnlyFilterDialog() : BaseBottomSheetFragment<MapPriceOnlyFilterDialogBinding>(MapPriceOnlyFilterDialogBinding::class.java, "MapPriceOnlyFilterDialog") {

  var syncInProgress = false

  val priceState = MutableState<ApiMapFilters?>(null)

  /** The map's price chip: the chosen bounds and the range the slider spans. */
  val priceRange = MutableState<MapFiltersState.Price?>(null)

  // Filters handed over in the fragment arguments
  var filters: ApiMapFilters by ArgumentDelegate(argumentsStore, object : TypeToken<ApiMapFilters>() {})

  // lazyValue: R8's ValueFactory 11 here is Compose text code (a Saver); nothing in the dialog reads it.

  override fun setupView(binding: MapPriceOnlyFilterDialogBinding, savedInstanceState: Bundle?) {
    // The observer is tied to the view lifecycle, so it stops with the view, not the fragment.
    priceState.observe(viewLifecycleOwner) { state -> showPrices(binding, state) }
    priceRange.observe(viewLifecycleOwner) { range -> showRange(binding, range) }
    binding.closeButton.setOnClickListener { dismiss() }
    val priceSlider: RangeSlider = binding.priceSlider
    priceSlider.setLabelFormatter { Format.formatMoney(it.toInt(), false) }
    // RangeSlider needs its values to fall on stepSize multiples; a step of 1 keeps prices whole.
    priceSlider.stepSize = 1.0f
    // Last slider values, shared with the change listener
    var lastValues: List<Float>
    // Seeded before the listener is attached so the first change has a previous pair to compare
    // with.
    lastValues = listOf(0f, 0f)
    priceSlider.addOnChangeListener(RangeSlider.OnChangeListener { slider, _, fromUser ->
      val values = slider.values
      if (!fromUser || values == lastValues) return@OnChangeListener
      lastValues = values
      val range = priceRange.value ?: return@OnChangeListener
      // A thumb at its end of the range is no bound.
      priceState.set(withPriceRange(values[1].toInt().takeIf { it < range.rangeTo }, values[0].toInt().takeIf { it > range.rangeFrom }))
    })
    binding.priceFromInput.doAfterTextChanged { onPriceTyped(binding, binding.priceFromInput, true) }
    binding.priceToInput.doAfterTextChanged { onPriceTyped(binding, binding.priceToInput, false) }
    binding.resetButton.setOnClickListener { priceState.set(withPriceRange(null, null)) }
    binding.applyButton.setOnClickListener {
      val chosen = priceState.value ?: filters
      // Sends the filters back to the map (ScreenActionLambda's price dialog case).
      ScreenActionLambda(this, chosen != filters, chosen, 3).invoke()
      dismiss()
    }
  }

  /**
   * Maximum comes first, so callers must pass maxPrice before minPrice; other filters keep their
   * base values.
   */
  fun withPriceRange(maxPrice: Int?, minPrice: Int?): ApiMapFilters =
    filters.copy(minPrice = minPrice, maxPrice = maxPrice)

  /** The fields show the chosen bounds (an unset bound stays empty); the slider follows them. */
  private fun showPrices(binding: MapPriceOnlyFilterDialogBinding, state: ApiMapFilters?) {
    state ?: return
    syncInProgress = true
    setPrice(binding.priceFromInput, state.minPrice)
    setPrice(binding.priceToInput, state.maxPrice)
    syncInProgress = false
    val range = priceRange.value ?: return
    val from = (state.minPrice ?: range.rangeFrom).coerceIn(range.rangeFrom, range.rangeTo)
    val to = (state.maxPrice ?: range.rangeTo).coerceIn(range.rangeFrom, range.rangeTo)
    if (from <= to) binding.priceSlider.values = listOf(from.toFloat(), to.toFloat())
  }

  private fun setPrice(input: EditText, price: Int?) {
    val text = price?.toString().orEmpty()
    if (input.text.toString() != text) input.setText(text)
  }

  /** The range sets the slider's ends and the fields' hints; the bounds chosen on the map come first. */
  private fun showRange(binding: MapPriceOnlyFilterDialogBinding, range: MapFiltersState.Price?) {
    range ?: return
    // valueTo must stay above valueFrom.
    if (range.rangeTo <= range.rangeFrom) return
    binding.priceSlider.valueFrom = range.rangeFrom.toFloat()
    binding.priceSlider.valueTo = range.rangeTo.toFloat()
    binding.priceFromInput.hint = Format.formatMoney(range.rangeFrom, false)
    binding.priceToInput.hint = Format.formatMoney(range.rangeTo, false)
    priceState.set(priceState.value ?: withPriceRange(range.to, range.from))
  }

  /** A typed bound replaces that bound; the fields written from the state are not typing. */
  private fun onPriceTyped(binding: MapPriceOnlyFilterDialogBinding, input: EditText, isFrom: Boolean) {
    if (syncInProgress) return
    val typed = input.text.toString().filter(Char::isDigit).toIntOrNull()
    val state = priceState.value ?: filters
    priceState.set(if (isFrom) withPriceRange(state.maxPrice, typed) else withPriceRange(typed, state.minPrice))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registered on attach so a result sent before the view exists is still received.
    setFragmentResultListener("MapFiltersStateKey") { _, bundle ->
      (BundleFieldUtils.readField(bundle, "MapFilterState", object : TypeToken<MapFiltersState>() {}) as MapFiltersState?)
        ?.price?.let(priceRange::postValue)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val binding = binding
    // Repeats the onStart arrangement because a new configuration can change the space for both
    // buttons.
    arrangeButtons(binding.applyButton, binding.resetButton, 40.dp)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    hideKeyboardFromFragment()
  }

  override fun onStart() {
    super.onStart()
    val binding = binding
    arrangeButtons(binding.applyButton, binding.resetButton, 40.dp)
  }

  /** The two buttons share the row with [gap] between them. */
  private fun arrangeButtons(apply: android.view.View, reset: android.view.View, gap: Int) {
    (reset.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = gap / 2
    (apply.layoutParams as ViewGroup.MarginLayoutParams).marginStart = gap / 2
    reset.requestLayout()
  }
}

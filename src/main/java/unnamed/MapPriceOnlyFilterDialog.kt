package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle

import com.google.android.material.slider.RangeSlider

import ru.talvira.api.model.ApiMapFilters

class MapPriceOnlyFilterDialog() : BaseBottomSheetFragment<MapPriceOnlyFilterDialogBinding>(MapPriceOnlyFilterDialogBinding::class.java, "MapPriceOnlyFilterDialog") {

  var syncInProgress = false

  val priceState = ObservableValue<ApiMapFilters?>(null)

  // Filters handed over in the fragment arguments
  private val baseFilter: ApiMapFilters by ArgumentDelegate(getArgumentsReader(), object : TypeReference<ApiMapFilters>() {})

  val lazyValue = lazy(ValueFactory(11))

  override fun onBindingCreated(binding: MapPriceOnlyFilterDialogBinding, savedInstanceState: Bundle?) {
    // The observer is tied to the view lifecycle, so it stops with the view, not the fragment.
    priceState.observe(viewLifecycleOwner, ObserverAdapter(25, BoundCallback(11, this, binding)))
    binding.closeButton.setOnClickListener(FilterDialogClickListener(this, 0))
    val priceSlider: RangeSlider = binding.priceSlider
    priceSlider.setLabelFormatter(PriceLabelFormatter(0))
    // RangeSlider needs its values to fall on stepSize multiples; a step of 1 keeps prices whole.
    priceSlider.stepSize = 1.0f
    // Last slider values, shared with the change listener
    val lastValues = ValueHolder(0)
    // Seeded before the listener is attached so the first change has a previous pair to compare
    // with.
    lastValues.value = listOf(0f, 0f)
    priceSlider.a(PriceRangeChangeListener(lastValues, this, binding))
    binding.priceFromInput.addTextChangedListener(PriceInputWatcher(this, binding, 0))
    binding.priceToInput.addTextChangedListener(PriceInputWatcher(this, binding, 1))
    binding.resetButton.setOnClickListener(FilterDialogClickListener(this, 1))
    binding.applyButton.setOnClickListener(BindingClickListener(11, binding, this))
  }

  /**
   * Maximum comes first, so callers must pass maxPrice before minPrice; other filters keep their
   * base values.
   */
  fun withPriceRange(maxPrice: Int?, minPrice: Int?): ApiMapFilters =
    baseFilter.copy(minPrice = minPrice, maxPrice = maxPrice)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registered on attach so a result sent before the view exists is still received.
    FragmentResults.listen(this, "MapFiltersStateKey", ResultCallbackAdapter(1, MapFiltersResultHandler(this, 1)))
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val binding = requireBinding()
    // Repeats the onStart arrangement because a new configuration can change the space for both
    // buttons.
    ButtonLayout.arrange(binding.applyButton, binding.resetButton, Dimens.dp(40))
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    DialogTracker.onDismissed(this)
  }

  override fun onStart() {
    super.onStart()
    val binding = requireBinding()
    ButtonLayout.arrange(binding.applyButton, binding.resetButton, Dimens.dp(40))
  }
}

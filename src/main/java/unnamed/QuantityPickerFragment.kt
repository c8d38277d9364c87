/*
 * Bottom sheet in which the user picks a product quantity on a NumberPicker, and the choice goes
 * to the subclass through onAmountSelected. bindPickerData must run before the fragment attaches.
 * onAttach reads eventData for screen params and logging, and setupView reads product and
 * inCartAmount. All three values are stored through delegates built on viewModel. A local IntRef
 * starts at inCartAmount, follows every wheel change and is read when apply is pressed.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.NumberPicker
import kotlin.jvm.internal.Ref
import ru.talvira.app.App
import ru.talvira.app.model.local.ProductInfo
import com.google.gson.reflect.TypeToken

abstract class QuantityPickerFragment : BaseBottomSheetFragment<PickerBinding2>(PickerBinding2::class.java, "Selector")
{

	abstract fun onAmountSelected(amount: Int)

	private val eventDataDelegate = ArgumentDelegate(viewModel, PickerEventDataType())
	private val productDelegate = ArgumentDelegate(viewModel, PickerProductType())
	private val inCartAmountDelegate = IntProperty(viewModel, 3)

	var eventData by eventDataDelegate
		private set
	private var product by productDelegate
	var inCartAmount by inCartAmountDelegate
		private set

	override fun setupView(binding: PickerBinding2, savedInstanceState: Bundle?)
	{
		binding.run {

			val amount = Ref.IntRef().apply {

				element = inCartAmount

			}

			picker.run {

				// Example: with 2 in the cart, stock 10 and a cart limit of 5, max = max(2,
				// min(10, 5)) = 5. With stock 1 and 3 in the cart, max stays at 3.
				minValue = 1
				// Never below the amount already in the cart, otherwise limited by stock and the cart limit
				maxValue = maxOf(
					inCartAmount, minOf(product.quantity!!, App.appPreferences.maxProductQuantityInCart!!))

				value = inCartAmount
				wrapSelectorWheel = false

				// Blocking descendant focus keeps the picker's text field from taking keyboard
				// input, so values come only from the wheel.
				descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
				isFocusable = false
				isFocusableInTouchMode = false

				setOnValueChangedListener { _, _, newVal -> amount.element = newVal }

			}

			applyButton.setOnClickListener { onAmountSelected(amount.element) }

			header.closeButton.setOnClickListener { retractIn() }
			cancelButton.setOnClickListener { retractOut() }

		}
	}

	fun bindPickerData(data: ProductEventData, productInfo: ProductInfo, amount: Int)
	{

		product = productInfo
		eventData = data
		inCartAmount = amount

	}

	override fun onAttach(context: Context)
	{
		super.onAttach(context)

		setScreenParams(eventData.screenParams)

		App.events.logEvent(eventData.screenParams, "open picker")

	}

	private class PickerEventDataType : TypeToken<ProductEventData>()
	private class PickerProductType : TypeToken<ProductInfo>()

}

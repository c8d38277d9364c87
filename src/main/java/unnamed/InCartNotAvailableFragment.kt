/*
 * Bottom sheet for a product that can't be added in the current cart context. It reads the add
 * parameters, event data and context state from fragment arguments, shows text built from that
 * context, and sends each of its three buttons to clickPopupAction with a different PopupAction
 * for the same product.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.model.commons.CartContextState

class InCartNotAvailableFragment : BaseBottomSheetFragment<InCartNotAvailableBinding>(InCartNotAvailableBinding::class.java, "Not available in context") {

    private val viewModel by activityViewModels<MainViewModel>()

    private val params by fragmentArgs.args<AddCartParams>()
    val eventData by fragmentArgs.args<ProductEventData>()
    private val currentContext by fragmentArgs.args<CartContextState>()

    override fun setupView(binding: InCartNotAvailableBinding, state: Bundle?) {
        binding.text.setTextOrHide(currentContext.buildText(TextResources), false)
        val product = params.product
        // btnGoToContext is an included layout, so the listener goes on its root view.
        binding.btnGoToContext.root.setOnClickListener { clickPopupAction(eventData, product, PopupAction.ToContext) }
        binding.btnAddToContextAndGo.setOnClickListener { clickPopupAction(eventData, product, PopupAction.AddToContext) }
        binding.btnChangeAmount.setOnClickListener { clickPopupAction(eventData, product, PopupAction.ChangeAmount) }
    }
}

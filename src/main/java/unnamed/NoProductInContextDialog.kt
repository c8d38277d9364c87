package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.MainViewModel
import ru.talvira.app.databinding.BottomSheetCartNotAvailableInContextBinding
import ru.talvira.app.model.commons.CartContextState

/**
 * The product can't be added in the cart's current context: close, or search in all pharmacies
 * (the context is reset, then the product is added).
 */
class NoProductInContextDialog : BaseBottomSheetFragment<BottomSheetCartNotAvailableInContextBinding>(
    BottomSheetCartNotAvailableInContextBinding::class.java, "Not available in context"
) {

    private val viewModel: MainViewModel by activityViewModels()

    // Plain fields: the sealed ScreenParams and CartContextState have no JSON form to come back
    // from (gson can't build an interface).
    var params: AddCartParams? = null
    var eventData: ProductEventData? = null
    var currentContext: CartContextState? = null

    override fun setupView(binding: BottomSheetCartNotAvailableInContextBinding, savedInstanceState: Bundle?) = with(binding) {
        val params = params ?: return dismissAllowingStateLoss()
        val currentContext = currentContext ?: return dismissAllowingStateLoss()
        eventData?.let { setScreenParams(it.screenParams) }
        val product = params.product
        titleText.setTextOrHideText(currentContext.buildText(AvailableInfo.Unavailable), false)
        messageText.setTextOrHide(product.title)
        cancelButton.root.setOnClickListener {
            logEvent("close popup", "product_id" to product.productId)
            dismiss()
        }
        footerText.setOnClickListener {
            // The context captured when the sheet was shown is the one reset.
            logEvent("search in all pharmacies", "product_id" to product.productId)
            viewModel.addProductToCart(params.inCartAmount, product, params.addAmount, beforeAdd = ResetContext(currentContext))
            dismiss()
        }
    }
}

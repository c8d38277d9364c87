package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.R
import unnamed.AddCartParams
import unnamed.ProductEventData
import ru.talvira.app.MainViewModel
import ru.talvira.app.model.commons.CartContextState

/**
 * Bottom sheet driven by three arguments: add-to-cart params, event data and the current cart
 * context.
 */
class CartContextScreen : BaseBottomSheetFragment<CartContextBinding>(CartContextBinding::class.java, "Not available in context") {

    /**
     * Activity-scoped, so the add still runs after this sheet is dismissed.
     */
    private val viewModel: MainViewModel by activityViewModels()

    // Plain fields: the sealed ScreenParams and CartContextState have no JSON form to come back
    // from (gson can't build an interface).
    var params: AddCartParams? = null

    var eventData: ProductEventData? = null

    var currentContext: CartContextState? = null

    override fun setupView(binding: CartContextBinding, savedInstanceState: Bundle?) {
        // Recreated without its inputs: nothing to offer.
        val params = params ?: return dismissAllowingStateLoss()
        val currentContext = currentContext ?: return dismissAllowingStateLoss()
        eventData?.let { setScreenParams(it.screenParams) }
        val views = binding
        val title = views.titleView
        val footer = views.footerText
        title.setTextOrHideText(currentContext.buildText(AvailableInfo.Unavailable), false)
        // City contexts get their own action and footer texts. Every other context shares one
        // pair.
        var textRes = if (currentContext is CartContextState.City) R.string.cart_context_city_title else R.string.cart_context_pharmacy_title
        views.actionText.setText(textRes)
        // The context row and the footer widen the context and add the product; the secondary
        // action only closes.
        val extend = {
            logEvent("extend context", "product_id" to params.product.productId)
            viewModel.addProductToCart(params.inCartAmount, params.product, params.addAmount, beforeAdd = ResetContext(currentContext))
            dismiss()
        }
        views.actionItem.setOnClickListener { extend() }
        views.secondaryAction.setOnClickListener {
            logEvent("close popup", "product_id" to params.product.productId)
            dismiss()
        }
        textRes = if (currentContext is CartContextState.City) R.string.cart_context_city_button else R.string.cart_context_pharmacy_button
        footer.setText(textRes)
        footer.setOnClickListener { extend() }
    }
}

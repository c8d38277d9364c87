package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.utils.ScreenParams

class CartUnavailableScreen : BaseBottomSheetFragment<CartUnavailableBinding>(
    CartUnavailableBinding::class.java, "Not available in context"
) {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    // Plain fields: the sealed ScreenParams and CartContextState have no JSON form to come back
    // from (gson can't build an interface).
    var screenParams: ScreenParams? = null
    var product: ProductInfo? = null
    var inCartAmount: Int = 0
    var currentContext: CartContextState? = null

    override fun setupView(binding: CartUnavailableBinding, savedInstanceState: Bundle?) = with(binding) {
        // Recreated without its inputs: nothing to offer.
        val product = product ?: return dismissAllowingStateLoss()
        val currentContext = currentContext ?: return dismissAllowingStateLoss()
        screenParams?.let { setScreenParams(it) }
        infoTitle.setTextOrHideText(currentContext.buildText(AvailableInfo.Unavailable), hideEmpty = false)
        // Resets the cart's context (cart.SetContext with the context cleared); the answered cart
        // goes to MainUI, and with it the cart screen follows the result.
        changeCity.setText(if (currentContext is CartContextState.City) R.string.reset_context_to_city else R.string.reset_context_to_all)
        changeCity.setOnClickListener {
            logEvent("reset context", "product_id" to product.productId)
            val ui = activity as MainUI?
            viewModel.launch {
                val cart = App.rpc.removeContext()
                if (cart == null) viewModel.showErrorNotification() else ui?.onCartUpdated(cart)
            }
            dismiss()
        }
        toRegistration.setOnClickListener {
            logEvent("change city", "product_id" to product.productId)
            viewModel.navigator.openScreen(TargetScreen.HomeSelectLocation())
            dismiss()
        }

        // Only a search context carries a base context; for any other state this is null and the
        // city-unavailable text is shown.
        val searchContext = currentContext as? CartContextState.SearchContext

        val context = searchContext?.baseContext
        infoText.text = when (context) {
            is CartContextState.City -> getString(R.string.cart_mark_unavailable_not_pharmacy_available)
            else -> getString(R.string.cart_mark_unavailable_not_city_available)
        }

        addToOtherPharmacy.text = getString(R.string.cart_remove_from_cart)
        // Removing the whole in-cart amount asks for confirmation first.
        addToOtherPharmacy.setOnClickListener {
            viewModel.onCartAmountChanged(inCartAmount, product, inCartAmount)
            dismiss()
        }
    }

}

package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.R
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
    private val screenParams: ScreenParams by ArgumentDelegate(argumentStore(), object : ArgumentType<ScreenParams>() {})
    private val product: ProductInfo by ArgumentDelegate(argumentStore(), object : ArgumentType<ProductInfo>() {})
    private val inCartAmount: Int by IntArgumentDelegate(argumentStore(), 3)
    private val currentContext: CartContextState by ArgumentDelegate(argumentStore(), object : ArgumentType<CartContextState>() {})

    override fun setupView(binding: CartUnavailableBinding, savedInstanceState: Bundle?) = with(binding) {
        infoTitle.setTextOrHideText(currentContext.buildText(CartTextFormat.DEFAULT), clearPrevious = false)
        cityBlock.changeCity.setOnClickListener {
            openRegionPopup { request = RegionPopupRequest.City }
        }
        toRegistration.setOnClickListener {
            // Choosing a shop needs an authorized session; otherwise the auth page opens with the
            // cart as its source.
            if (api.authorized) openRegionPopup { request = RegionPopupRequest.Shop }
            else api.openAuthPage(AuthPageOpenSource.CART)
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
        addToOtherPharmacy.setOnClickListener {
        }
    }

}

/*
 * Sets up the newer cart-processing map with an OriginalCartFragment view model. At construction
 * it attaches analytics parameters: location permission, location accuracy and the cart. The cart
 * holds one entry for each checked available pickup product, with its id, its count and whether it
 * is a favorite. If there is no stored cart, the list is empty.
 */
package ru.talvira.app.screens.pharmacies

import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.utils.permission.isLocationPermissionsGranted
import unnamed.OriginalCartFragment
import unnamed.ScreenGroup

class MapV2Screen : AMapV2Screen<OriginalCartFragment>(ScreenGroup.CartProcessing) {
    /**
     * Created lazily through the companion's Factory and returned by getMapViewModel.
     */
    private val vm by viewModels<OriginalCartFragment>(factoryProducer = OriginalCartFragment.Companion::Factory)

    override fun getMapViewModel() = vm

    init {
        val locationAllowed = "isLocationAccessAllowed" to App.instance.isLocationPermissionsGranted()
        val locationAccuracy = "locationAccuracy" to App.analytics.locationAccuracy()

        val cartState = App.analytics.appState
        // only checked pickup products are reported
        val cart = buildList {
            val response = cartState.userCart
            if (response != null) {
                val favorites = cartState.favoriteProductIds ?: emptySet()
                val uncheckedIds = response.cartContext?.uncheckedProductIds ?: emptySet()
                response.pickupProducts?.available
                    ?.filter { !uncheckedIds.contains(it.product.productId) }
                    ?.forEach {
                        add(Analytic.ProductInCart(it.product.productId, it.product.productId in favorites, it.count))
                    }
            }
        }

        setParams(locationAllowed, locationAccuracy, "cart" to cart)
    }
}

/*
 * Keeps the cart that the pharmacy map searches with: it is built from the stored user cart
 * response and can then be edited by analog swaps. updateCartFromResponse fills cartCache, amount
 * and productInfoCache together from the checked pickup products, and the overrides
 * getRequestItems, maxItems and getWarningFor expose them. replaceWithAnalog edits the same three
 * fields and clears originalCart, after which loadCartIfNeeded no longer rebuilds the cart from
 * the stored response. Pharmacies reload on resume and after a successful cart load, but only once
 * the screen is at least STARTED. All four fields go into the saved Bundle, so an edited cart
 * survives a state restore.
 */
package ru.talvira.app.screens.pharmacies

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import ru.talvira.api.model.ApiCartAnalogProduct
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.siteUrl
import com.google.gson.reflect.TypeToken
import unnamed.BundleFieldUtils
import unnamed.CancelReason
import unnamed.CartItemListTypeToken
import unnamed.LifecycleState
import unnamed.MapScreenBinding
import unnamed.ScreenGroup
import unnamed.applyInsets
import unnamed.launchJob
import unnamed.setTextOrHide

class MapScreen : AMapScreen(false, ScreenGroup.CartProcessing) {
    /**
     * Product summaries keyed by product id, returned by getWarningFor; filled from the cart
     * response and extended with each chosen analog.
     */
    private var productInfoCache: HashMap<Long, ApiProductSummary> = HashMap()
    private var cartCache: List<ApiCartRequestItem> = emptyList()
    /**
     * Sum of the counts in cartCache, reported as maxItems; adjusted by the difference on each
     * replacement rather than recounted.
     */
    private var amount = 0
    /**
     * True while cartCache still mirrors the server cart; an analog swap clears it, so the stored
     * response no longer overwrites the user's choice.
     */
    private var originalCart = true

    override fun getRequestItems() = cartCache

    override fun getWarningFor(productId: Long) = productInfoCache[productId]

    override val maxItems: Int
        get() = amount

    /**
     * Swaps the first item with productId for the chosen analog at the same position and returns
     * false if no item has that id. amount moves by the count difference: with amount 5, an old
     * count of 2 and an analog count of 3, it becomes 6.
     */
    override suspend fun replaceWithAnalog(productId: Long, product: ApiCartAnalogProduct): Boolean {
        val index = cartCache.indexOfFirst { it.productId == productId }
        if (index < 0) return false
        val prevCount = cartCache[index].count

        amount += product.count - prevCount
        productInfoCache[product.product.productId] = product.product

        // replace the cart item with the chosen analog
        cartCache = cartCache
            .toMutableList()
            .also { it[index] = ApiCartRequestItem(product.product.productId, product.count) }

        originalCart = false

        return true
    }

    override fun onMapScreenResumed() {
        // Before STARTED nothing is reloaded.
        if (!isAtLeast(LifecycleState.STARTED)) return
        launchScope().launchJob { reloadPharmacies(this@MapScreen) }
    }

    /**
     * Acts only while the cart is unedited, and reloads pharmacies only when a stored response
     * exists, the update succeeded and the screen is started.
     */
    fun loadCartIfNeeded(reason: CartAction) {
        if (originalCart) {
            val response = App.data.userCart
            if (response != null && updateCartFromResponse(response) && isAtLeast(LifecycleState.STARTED)) {
                launchScope().launchJob { reloadPharmacies(this@MapScreen) }
            }
        }
    }

    /**
     * Rebuilds the cart only while it is unedited or empty; otherwise it returns true with no
     * change. Unchecked products are dropped, so available ids 1 and 2 with id 2 unchecked give a
     * single item for id 1.
     */
    fun updateCartFromResponse(response: ApiUserCartResponse): Boolean {
        if (originalCart || cartCache.isEmpty()) {
            val uncheckedIds = response.cartContext?.uncheckedProductIds ?: emptySet()
            val availableProducts = response.pickupProducts?.available
                ?.filter { !uncheckedIds.contains(it.product.productId) }
                .orEmpty()
            cartCache = availableProducts.map { ApiCartRequestItem(it.product.productId, it.count) }
            amount = availableProducts.sumOf { it.count }
            productInfoCache = availableProducts.associateTo(HashMap()) { it.product.productId to it.product.getAsApiProductSummary() }

            // The cart fields are already rebuilt at this point. An empty server cart shows the
            // empty panel with the site host in place; otherwise a message is shown and the screen
            // closes. Either way false is returned.
            if (response.missingProducts.isNotEmpty()) {
                if (response.cart.isEmpty()) {
                    binding.emptyPanel.isVisible = true
                    ExternalImage.MapNoPharmacies.loadInto(binding.emptyPanelImage)
                    val textView = binding.emptyPanelTitle
                    textView.setTextOrHide(
                        textView.context.getString(R.string.web_fail_api_text, Uri.parse(siteUrl("")).host),
                        false
                    )
                } else {
                    showMessage(R.string.cart_cart_items_is_missing_msg)
                    closeScreen(CancelReason.Flow)
                }
                return false
            }
        }
        return true
    }

    override fun setupMapScreen(views: MapScreenBinding) {
        views.searchPanel.applyInsets()
        views.bottomPanel.applyInsets()
    }

    /**
     * The keys must match the ones read in restoreState.
     */
    override fun saveState() = super.saveState().apply {
        BundleFieldUtils.writeField("ProductInfoCache", this, productInfoCache)
        BundleFieldUtils.writeField("Cart", this, cartCache)
        putInt("Amount", amount)
        putBoolean("OriginalCart", originalCart)
    }

    /**
     * Cart fields absent from the bundle keep their current values; a missing OriginalCart
     * defaults to true and a missing Amount to 0.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        (BundleFieldUtils.readField(bundle, "ProductInfoCache", object : TypeToken<HashMap<Long, ApiProductSummary>>() {}) as HashMap<Long, ApiProductSummary>?)?.also { productInfoCache = it }
        (BundleFieldUtils.readField(bundle, "Cart", CartItemListTypeToken()) as List<ApiCartRequestItem>?)?.also { cartCache = it }
        amount = bundle.getInt("Amount")
        originalCart = bundle.getBoolean("OriginalCart", true)
    }
}

/*
 * Runs the pharmacy map for a single product in a chosen count rather than a whole cart: each
 * request holds just productId with count, and maxItems equals count. beforeReload fills two
 * caches before a reload: pharmacyCount from the server, and then the product. applyProduct checks
 * that product against stock and the cart limit before showProduct draws the product card. An
 * analog swap clears pharmacyCount, and exiting clears both caches, so the next beforeReload
 * fetches them again. productId, count, the product and noFullCartShown are saved to and restored
 * from a Bundle.
 */
package ru.talvira.app.screens.pharmacies

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ru.talvira.api.model.ApiCartAnalogProduct
import ru.talvira.api.model.ApiCartProduct
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiPharmacyCount
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.InsetType
import ru.talvira.app.utils.applyInsets
import ru.talvira.app.utils.siteUrl
import com.google.gson.reflect.TypeToken
import android.net.Uri
import unnamed.AppFormatUtils
import unnamed.CancelReason
import unnamed.BundleFieldUtils
import unnamed.DeliveryDay
import unnamed.FilterOption
import unnamed.LifecycleState
import unnamed.MapScreenBinding
import unnamed.ScreenGroup
import unnamed.launchJob
import unnamed.setTextOrHide
import kotlin.math.min

/**
 * Map screen for ordering a single product.
 */
class QuickOrderMapScreen : AMapScreen(true, ScreenGroup.CartProcessingFast) {
    /**
     * Loaded product; null until beforeReload fetches it or a saved state restores it, and reset
     * by clearProduct.
     */
    private var product: ApiProduct? = null
    private var productId = 0L
    private var pharmacyCount: ApiPharmacyCount? = null
    /**
     * Items passed to the delivery step from the extra filter option; set only when the pharmacy
     * count reports that delivery is available.
     */
    private var deliveryItems: List<ApiCartProduct> = emptyList()
    /**
     * Ordered quantity; applyProduct caps it at the app's maximum cart quantity.
     */
    private var count = 1
    private var lastCount = 0
    /**
     * Set when applyProduct warns that the requested count cannot be met, and persisted in the
     * Bundle.
     */
    private var noFullCartShown = false

    override fun getRequestItems(): List<ApiCartRequestItem> = listOf(ApiCartRequestItem(productId, count))

    /**
     * Only the current product has a summary; any other id gives null.
     */
    override fun getWarningFor(productId: Long): ApiProductSummary? {
        if (productId == this.productId) return product?.getAsApiProductSummary()
        return null
    }

    override val maxItems: Int
        get() = count

    fun saveCountBeforeChange() {
        lastCount = count
    }

    /**
     * Ids other than the current product return true with no change. For the current one it loads
     * the analog's full product; if that fails it stops the loader and returns false, and all
     * state stays untouched. On success the id, product and count switch to the analog and the
     * card is redrawn.
     */
    override suspend fun replaceWithAnalog(productId: Long, product: ApiCartAnalogProduct): Boolean {
        if (productId != this.productId) return true

        val p = App.rpc.getProductById(product.product.productId)
        if (p == null) {
            setLoading(false)
            return false
        }

        this.productId = product.product.productId
        this.product = p
        count = product.count
        showProduct(product.count, p)

        // flush cache
        pharmacyCount = null
        return true
    }

    fun clearProduct() {
        pharmacyCount = null
        product = null
    }

    /**
     * Fetches pharmacyCount only while it is null, then the product only while it is null.
     * Delivery items need both the delivery flag and the product, so they are set in whichever
     * step completes the pair. A failed count request leaves pharmacyCount null, and the next call
     * tries again.
     */
    override suspend fun beforeReload() {
        if (pharmacyCount == null) {
            val api = App.rpc
            val result = api.getPharmacyCount(getRequestItems().toList(), selectionToken(), App.data.cityId)
            if (result != null && result.isDeliveryAvailable) {
                val p = product
                // Uses the product as loaded at this point. While it is still null, the delivery
                // list is filled below once the product loads.
                deliveryItems = if (p == null) emptyList() else listOf(ApiCartProduct(count, p))
            }
            pharmacyCount = result
        }
        if (product == null) {
            val p = App.rpc.getProductById(productId)
            // applyProduct may close the screen or show the empty panel. Delivery items are still
            // set whenever the product loaded and delivery is available.
            applyProduct(count, p)
            if (p != null && pharmacyCount?.isDeliveryAvailable == true) deliveryItems = listOf(ApiCartProduct(count, p))
        }
    }

    /**
     * Fills the product card with the title, image, dosage, producer and the given amount, and
     * binds the change-amount and open-product buttons to this product.
     */
    fun showProduct(amount: Int, p: ApiProduct) {
        val views = binding
        val card = views.productCard
        card.setOnClickListener { }
        card.isVisible = true
        binding.productTitle.text = p.title
        App.imageHelper.loadProductImage(views.productImage, p)
        views.productDosage.text = AppFormatUtils.productDosageLine(p)
        views.productProducer.setTextOrHide(AppFormatUtils.productProducerCountry(p), true)
        val amountView = views.productAmount
        amountView.setTextOrHide(amountView.context.getString(R.string.map_quick_order_amount, amount), false)
        views.changeAmountButton.setOnClickListener { changeAmount(p) }
        views.openProductButton.setOnClickListener { openProduct(p) }
    }

    /**
     * Clears clustered markers and filters, then reloads for the new count. The loader is
     * scheduled to appear after 1000 ms. A non-immediate change is posted 300 ms later under the
     * key AmountChanged, and an immediate change first cancels that pending post, then reloads at
     * once.
     */
    fun onCountChanged(immediately: Boolean, onLoaded: () -> Unit) {
        cachedClusteredMarkers.clear()
        filter = ApiMapFilters()

        val amountView = binding.productAmount
        amountView.setTextOrHide(amountView.context.getString(R.string.map_quick_order_amount, count), false)

        postDelayed("Loader", 1000L) { setLoading(true) }
        if (immediately) {
            cancelPending("AmountChanged")
            reloadPharmacies(this, onComplete = onLoaded)
            return
        }
        postDelayed("AmountChanged", 300L) { reloadPharmacies(this, onComplete = onLoaded) }
    }

    private fun openProduct(p: ApiProduct) = navigateTo(TargetScreen.ProductDetails(kind, p.productId), null)

    private fun openDeliveryOrder(items: List<ApiCartProduct>) =
        mainViewModel.openDeliveryStep(TargetScreen.Delivery.Params.of(items, true, false))

    override fun onExit() {
        super.onExit()
        clearProduct()
    }

    /**
     * The delivery option appears only when both the app data and the latest pharmacyCount allow
     * delivery. Clicking it passes deliveryItems as they stand at click time.
     */
    override fun extraFilterOption(): FilterOption? {
        if (!App.data.isDeliveryAvailable || pharmacyCount?.isDeliveryAvailable != true) return null

        return FilterOption(DeliveryDay.Delivery, null, false, onClick = { openDeliveryOrder(deliveryItems) })
    }

    override fun setupMapScreen(views: MapScreenBinding) {
        val margin = InsetType.Margin
        views.productCard.applyInsets(margin, InsetType.None, margin, InsetType.Padding, 655)
    }

    /**
     * ProductId and ProductCount fall back to 0 when absent. The product is assigned only when
     * present; if it is missing, product keeps its value and beforeReload fetches it.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        productId = bundle.getLong("ProductId", 0L)
        count = bundle.getInt("ProductCount", 0)
        noFullCartShown = bundle.getBoolean("NoFullCartAvailableShown")

        product = BundleFieldUtils.readField(bundle, "Product", object : TypeToken<ApiProduct>() {}) as ApiProduct? ?: return
    }

    override fun saveState() = super.saveState().apply {
        putLong("ProductId", productId)
        putInt("ProductCount", count)
        putBoolean("NoFullCartAvailableShown", noFullCartShown)
        BundleFieldUtils.writeField("Product", this, product)
    }

    /**
     * Only the caches are refreshed here, not the pharmacies, and only once the screen is started.
     */
    override fun onMapScreenResumed() {
        if (!isAtLeast(LifecycleState.STARTED)) return
        launchScope().launchJob { beforeReload() }
    }

    /**
     * Returns true when the flow stops. A null product closes the screen with an error, and zero
     * stock shows the empty panel after the product is stored. Otherwise it warns when the count
     * exceeds the cart maximum or the stock, caps count at the cart maximum only, and returns
     * false. With maxCount 5, stock 3 and initialCount 4, the warning shows and count stays 4.
     */
    fun applyProduct(initialCount: Int, product: ApiProduct?): Boolean {
        if (product == null) {
            setLoading(false)
            closeScreen(CancelReason.Error)
            return true
        }
        this.product = product
        if (product.quantity == 0) {
            binding.emptyPanel.isVisible = true
            ExternalImage.MapNoPharmacies.loadInto(binding.emptyPanelImage)
            val textView = binding.emptyPanelTitle
            textView.setTextOrHide(
                textView.context.getString(R.string.web_fail_api_text, Uri.parse(siteUrl("")).host),
                false
            )
            return true
        }
        val maxCount = App.data.maxProductQuantityInCart
        if (initialCount > maxCount || initialCount > product.quantity) {
            noFullCartShown = true
            showTextWithCallback(App.appState.getCartContextState().buildText(PlainTextFormat), 0, null)
        }

        count = min(initialCount, maxCount)

        // show selected product
        showProduct(count, product)

        return false
    }

    /**
     * The card is visible only when productCardEnabled is set and the sheet exists; otherwise it
     * is GONE and takes no space in the layout.
     */
    override fun invalidateSheetUi(exists: Boolean) {
        super.invalidateSheetUi(exists)
        binding.productCard.visibility = if (productCardEnabled && exists) View.VISIBLE else View.GONE
    }
}

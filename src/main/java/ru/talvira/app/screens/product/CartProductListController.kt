/*
 * Binds the rows of a cart list for a recycler adapter. One presenter draws available products
 * through the inherited product binding, and a second draws products that cannot be ordered, in
 * grayscale with a reason text. The class extends ADefaultProductController with a no-op final
 * callback and overrides the in-cart, price-info, reviews and average-price hooks to turn them
 * off. Each presenter selects items by type and uses the product id as the row id. When the "other
 * variants" action changes the cart context, the cart is refreshed and the whole list is redrawn.
 */
package ru.talvira.app.screens.product

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductPrice
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.api.favoritePharmaciesAmount
import ru.talvira.app.api.isDeliveryOnlyProduct
import ru.talvira.app.api.productAmount
import ru.talvira.app.databinding.ItemCartDisabledProductBinding
import ru.talvira.app.databinding.ItemCommonProductBinding
import ru.talvira.app.model.view.DisabledProductItem
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.isFavorite
import ru.talvira.app.utils.showToast
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

class CartProductListController(
    screen: AppScreen,
    updateCartData: (ApiUserCartResponse?) -> Unit,
    productDetailScreenBuilder: (ProductSummary) -> AppScreen,
) : ADefaultProductController<Item>(
    screen,
    updateCartData,
    productDetailScreenBuilder,
    { _: ProductSummary -> }
) {

    // Always false, so the selected state set on disabled rows is always cleared, whatever amount
    // the cart holds.
    override fun isInCart(inCartAmount: Int): Boolean = false

    override fun getPriceInfoText(renderProduct: ProductPrice, count: Int, context: Context): CharSequence? = null

    override fun hasReviews(product: ProductSummary): Boolean = false

    override fun getAveragePrice(product: ProductSummary): Nothing? = null

    // eventParams is a function, not an array, so analytics pairs are computed when an event fires
    // rather than when the row is bound.
    override fun buildPresenter(eventParams: () -> Array<Pair<String, Any?>>): CommonRecyclerViewAdapter.IPresenter =
        CommonRecyclerViewAdapter.Presenter(
            predicate = { it is ProductItem },
            viewBindingClass = ItemCommonProductBinding::class.java,
            idProvider = { it.product.productId },
            binder = { binding, adapter, pos, item -> onBindHolder(binding, adapter, pos, eventParams, item) }
        )

    // By default no extra analytics pairs are added to events from disabled rows.
    fun buildDisabledProductPresenter(eventParams: () -> Array<Pair<String, Any?>> = { emptyArray() }):
        CommonRecyclerViewAdapter.IPresenter =
            CommonRecyclerViewAdapter.Presenter(
                predicate = { it is DisabledProductItem },
                viewBindingClass = ItemCartDisabledProductBinding::class.java,
                idProvider = { it.disabledProduct.product.productId },
                binder = { binding, adapter, pos, item ->
                    onBindDisabledHolder(binding, pos, adapter, item, eventParams)
                }
            )

    private fun onBindHolder(
        binding: ItemCommonProductBinding, adapter: CommonRecyclerViewAdapter, pos: Int,
        eventParams: () -> Array<Pair<String, Any?>>, item: ProductItem
    ) {
        val product = item.product

        bindProductItem(binding, product, pos, eventParams)
        bindFavoriteButton(binding.favorite, product, adapter, pos, eventParams)
    }

    private fun onBindDisabledHolder(
        binding: ItemCartDisabledProductBinding, pos: Int, adapter: CommonRecyclerViewAdapter,
        item: DisabledProductItem, eventParams: () -> Array<Pair<String, Any?>>
    ) {
        val product = item.disabledProduct.product

        // A count of zero yields null, so no missing-count text is produced. A count of 3 formats
        // cart_missing_count with 3.
        binding.missingCounts.setTextFromProvider(true) { context ->
            val count = item.disabledProduct.count
            if (count == 0) null else context.getString(R.string.cart_missing_count, count)
        }
        binding.countText.text = product.getDosageInfo()
        val reason = item.disabledProduct.reason
        // Copied into a local so the text lambdas and the amount lookup below all use the response
        // as it was at bind time.
        val response = cartResponse
        // Each known reason code maps to a string, and unknown codes yield null. For "partner", a
        // missing partner in the cart context falls back to generic wording. Otherwise the partner
        // title is used, and hasExtendedPickup chooses between the two pickup variants.
        binding.missingReason.setTextFromProvider(true) { context ->
            when (reason) {
                "partner" -> {
                    val partner = response?.cartContext?.partner
                    when {
                        partner == null -> context.getString(R.string.cart_unavailable_partner)
                        partner.hasExtendedPickup -> context.getString(
                            R.string.cart_unavailable_partner_extended_pickup,
                            partner.title
                        )
                        else -> context.getString(R.string.cart_unavailable_partner_pickup, partner.title)
                    }
                }
                "favorites" -> when {
                    // Exactly one favorite pharmacy reuses the single-pharmacy wording. Any other
                    // amount gets the favorites wording.
                    response.favoritePharmaciesAmount == 1 -> context.getString(R.string.cart_unavailable_pharmacy)
                    else -> context.getString(R.string.cart_unavailable_favorites)
                }
                "pharmacy" -> context.getString(R.string.cart_unavailable_pharmacy)
                "geo" -> context.getString(R.string.cart_unavailable_geo)
                "region" -> context.getString(R.string.cart_unavailable_region)
                else -> null
            }
        }
        binding.otherActions.apply {
            // No alternatives are offered for region issues and delivery-only products; the space is kept
            isInvisible = reason == "region" || product.isDeliveryOnlyProduct
            // The tap is logged with its reason, then the user is asked whether to reset the
            // session's cart context, given the product and the missing count.
            setOnClickListener {
                screen.logEvent("other variants tap", "product_id" to product.productId, "unavailability_reason" to reason)

                showAskToResetContext(product, screen.session.cartContext, item.disabledProduct.count, eventParams,
                    onContextChanged = { _ ->
                        screen.mainUI?.launch {
                            // The cart is refreshed before the list is invalidated so rebound rows
                            // read new data. The whole list is redrawn because a context change
                            // can alter every row. Nothing runs if mainUI is null.
                            refreshCart()
                            adapter.notifyDataSetChanged()
                        }
                    }
                )
            }
        }
        binding.badgeText.text = product.title
        imageHelper.loadProductImage(binding.productImage, product)
        // Unavailable products are shown in grayscale
        binding.productImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        binding.labelBlock.root.isVisible = product.hasRecipe
        binding.root.setOnClickListener {
            // Ad clicks are tracked only for products with a positive weightApps, while the tap
            // itself is logged for every product.
            if (product.weightApps > 0) {
                screen.adsTracker.trackClick(product, pos)
            }
            logProductTap(product, *eventParams())
        }
        // Only feeds isInCart, which here always returns false.
        val amountInCart = response.productAmount(product.productId)
        val cartFabEnabled = isCartEnabled()
        binding.statusIcon.apply {
            isVisible = cartFabEnabled
            // The toast listener is attached only when the cart button is enabled. Otherwise the
            // icon is hidden.
            if (cartFabEnabled) {
                setOnClickListener { v -> showUnavailableToast(v) }
            }
        }
        binding.root.isSelected = isInCart(amountInCart)
        binding.favorite.run {
            isActivated = product.isFavorite(screen.session)
            setOnClickListener {
                // Authorized users toggle the favorite, and the callback applies the confirmed
                // state to this button. Guests get a logged event and the auth prompt for this
                // product instead.
                if (screen.session.isAuthorized) {
                    screen.setFavorite(product, !product.isFavorite(screen.session), eventParams) { value ->
                        setFavoriteState(this, adapter, pos, value)
                    }
                } else {
                    screen.logEvent(
                        "add to favorites",
                        *eventParams(),
                        "product" to product.productId,
                        "media-listing-priority" to product.isAds.toString()
                    )
                    screen.showAuthForFavorite(product.productId)
                }
            }
        }
    }

    private fun setFavoriteState(
        favoriteButton: ImageView,
        adapter: CommonRecyclerViewAdapter,
        pos: Int,
        state: Boolean
    ) {
        // The icon is updated at once, then the row is rebound so the adapter's view matches the
        // new state.
        favoriteButton.isActivated = state
        adapter.notifyItemChanged(pos)
    }

    // Used only by the status icon of disabled rows.
    private fun showUnavailableToast(view: View) {
        view.showToast(R.string.cart_product_unavailable)
    }
}

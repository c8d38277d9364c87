/*
 * Fills a common product list row from a product summary and wires its taps to analytics,
 * tooltips, the legal info popup and a cart control. bindProductItem sets the row's look and
 * texts, choosing the price line, the pharmacy or favorite line and the average price line from
 * the price that getProductPrice returns and the cart context mode. The overridable helpers
 * getPriceInfoText, getAveragePrice, isInCart and hasReviews decide those lines, so subclasses can
 * change them. bindSubscriptionButton runs on its own: it offers a subscribe or unsubscribe button
 * for products with no price and updates the subscribed ids and the adapter row after a remote
 * call.
 */
package ru.talvira.app.screens.product

import android.content.Context
import android.text.Spanned
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ProductPrice
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.api.ContextMode
import ru.talvira.app.api.adType
import ru.talvira.app.api.contextMode
import ru.talvira.app.api.favoritePharmaciesAmount
import ru.talvira.app.api.isDeliveryOnlyProduct
import ru.talvira.app.api.productAmount
import ru.talvira.app.databinding.ItemCommonProductBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.local.AdType
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.formatPrice
import ru.talvira.app.utils.formatPriceOrRange
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.producerInfo
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.App
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.talvira.app.utils.image.ResourceImageGetter

/**
 * Adds row binding on top of AProductController, passing every constructor callback to it
 * unchanged; onProductAdded defaults to a callback that does nothing.
 */
abstract class ADefaultProductController<T : Item>(
    screen: AppScreen<*>,
    updateCartData: (CartAction) -> Unit,
    productDetailScreenBuilder: (Long) -> TargetScreen,
    beforeProductClick: (ProductSummary) -> Unit,
    onProductAdded: (ProductSummary, Int) -> Unit = { _, _ -> },
) : AProductController<T, AppScreen<*>>(
    screen = screen,
    updateCartData = updateCartData,
    productDetailScreenBuilder = productDetailScreenBuilder,
    beforeProductClick = beforeProductClick,
    onProductAdded = onProductAdded,
) {

    // Must be called on each bind of a row, since every view state and listener it touches is set
    // or reset here for the current product.
    protected fun ItemCommonProductBinding.bindProductItem(
        product: ApiProductSummary,
        pos: Int,
        eventParams: () -> Array<Pair<String, Any>>
    ) {
        advertLabel.root.visibility = if (product.isAds) VISIBLE else GONE
        // Clearing a listener still marks a view clickable, so clickability is reset on the next
        // line; without the reset the label of a row without legal info would stay clickable.
        advertLabel.root.setOnClickListener(null)
        advertLabel.root.isClickable = false
        product.legalInfo?.let { legalInfo ->
            advertLabel.root.setOnClickListener {
                screen.showLegalInfoPopup(legalInfo, true, "product_id" to product.productId)
            }
        }

        // With no ad type the provider gives null, and hideIfEmpty hides the warning label.
        advertWarningLabel.setTextFromProvider(hideIfEmpty = true) {
            when (product.adType) {
                AdType.Medicine -> getString(R.string.advert_before_title_medicine)
                AdType.DietarySupplement -> getString(R.string.advert_before_title_supplement)
                null -> null
            }
        }

        // Ad rows get their own background and wider padding, and non-ad rows set theirs back, so
        // a reused row never keeps the other style.
        if (product.isAds) {
            root.setBackgroundResource(R.drawable.bg_item_common_ads)
            root.setPadding(
                18.dp, 6.dp,
                6.dp, 11.dp,
            )
        } else {
            root.setBackgroundResource(R.drawable.bg_item_common)
            root.setPadding(
                16.dp, 0,
                4.dp, 4.dp,
            )
        }

        val price = getProductPrice(product)

        secondaryText.text = product.getDosageInfo()
        productProducer.setTextOrHide(producerInfo(product), hideIfEmpty = true)

        footerSubtitle.text = product.title
        // The price line comes from getPriceInfoText, which may return null, and the text view is
        // then hidden.
        pharmacyCountText.setTextFromProvider(hideIfEmpty = true) {
            getPriceInfoText(
                price,
                getProductPrice(product).pharmacyCount,
                this
            )
        }
        // A missing rating shows as an empty bar, while hasReviews decides whether the rating
        // block is visible at all.
        ratingBar.rating = product.reviewRating ?: 0f
        productRatingBlock.visibility = if (hasReviews(product)) VISIBLE else GONE
        // The plural form is picked by reviewCount, and the rating and the count fill the string's
        // two arguments.
        productRatingBlock.setOnClickListener {
            screen.logEvent("rating tap")
            it.showTooltip(
                it.context.resources.getQuantityString(
                    R.plurals.product_rating,
                    product.reviewCount,
                    product.reviewRating,
                    product.reviewCount,
                )
            )
        }
        imageHelper.loadProductImage(productImage, product)
        // This binding always hides the discount price.
        productPriceDiscount.visibility = GONE

        byReceiptLabel.root.visibility = if (product.hasRecipe) VISIBLE else GONE

        root.setOnClickListener {
            // Media analytics are told of the click only for products with a positive weightApps,
            // while logProductTap runs on every tap.
            if (product.weightApps > 0) {
                screen.mediaAnalytics.trackProductClick(product, pos)
            }
            logProductTap(
                product,
                *eventParams()
            )
        }

        val amount = cartResponse.productAmount(product.productId)

        // A price range or single price is shown when maxPrice is positive, otherwise the delivery
        // minimum with its decimal digits, otherwise nothing; for example maxPrice 0 and
        // minPriceDelivery 120 show the formatted 120.
        productPrice.setTextFromProvider(hideIfEmpty = true) {
            if (price.maxPrice > 0) {
                formatPriceOrRange(this, price.minPrice, price.maxPrice)
            } else if (price.minPriceDelivery > 0) {
                formatPrice(price.minPriceDelivery, forcePriceDecDigits = true)
            } else null
        }

        val averagePrice = getAveragePrice(product)

        // Each null branch hides the average line: an available price outside delivery mode, a
        // favorite pharmacy price with both bounds, an ad, or a zero max price. Otherwise a
        // positive average, say 150 against a minimum of 120, is shown in bold.
        productPriceAvg.setTextFromProvider(hideIfEmpty = true) {
            if (price.isAvailable && !cartResponse.contextMode.isDeliveryAllowed) {
                null
            } else if (price.isInFavoritePharmacy && price.favoritePharmacyMinPrice != null && price.favoritePharmacyMaxPrice != null) {
                null
            } else if (product.isAds) {
                null
            } else if (product.maxPrice == 0f) {
                null
            } else {
                averagePrice?.let { average ->
                    if (average > 0f) {
                        highlight(Format.formatNumber(average))
                    } else {
                        null
                    }
                }
            }
        }

        productPriceAvg.setOnClickListener {
            screen.logEvent(
                "price info tap",
                *eventParams(),
                "product_id" to product.productId,
                "media-listing-priority" to product.isAds.toString()
            )
            it.showTooltip(R.string.hint_average_product_price)
        }

        val cartActionAllowed = isCartEnabled()
        // The delivery icon only appears when carts are allowed, and its activated state and
        // tooltip tell whether the price can be delivered to the address.
        rightIcon.visibility = if (cartActionAllowed) VISIBLE else GONE
        if (cartActionAllowed) {
            val byDelivery = price.delivery && price.isAvailable
            rightIcon.isActivated = byDelivery
            val hintId = if (byDelivery) R.string.hint_deliver_to_address else R.string.hint_deliver_limited
            rightIcon.setOnClickListener {
                it.showTooltip(hintId)
            }
        }

        // The row reads as selected when isInCart accepts the cart amount; the cart control is
        // then filled with that same amount and price.
        root.isSelected = isInCart(amount)
        val clickHelper = createCartControlController(this, eventParams)
        clickHelper.fill(amount, product, price)
    }

    // The mode may be changed locally, so an unavailable delivery-only product is described as in
    // Region mode. For example, it shows the favorite text when it is in a favorite pharmacy, or
    // else a pharmacy count plural, which is null when the count is 0.
    protected open fun getPriceInfoText(
        renderProduct: ProductPrice,
        availablePharmacyCount: Int,
        context: Context,
    ): CharSequence? {
        var mode = cartResponse.contextMode
        val isProductAvailable = renderProduct.isAvailable
        // An unavailable product is described only for partners or when it can still be delivered
        if (!isProductAvailable) {
            if (mode == ContextMode.Partner) {
                return getPharmacyCountString(context, availablePharmacyCount)
            } else if (renderProduct.isDeliveryOnlyProduct) {
                mode = ContextMode.Region
            } else {
                return null
            }
        }
        return when (mode) {
            // Partner mode describes the price as a pharmacy price whenever the product is
            // available.
            ContextMode.Partner -> context.getString(R.string.product_price_is_pharmacy)
            ContextMode.AllFavorites -> getFavoriteTextDescription(context)
            // SingleFavorite passes 1 on purpose, so the one-pharmacy wording is used whatever the
            // stored favorites count is.
            ContextMode.SingleFavorite -> getFavoriteTextDescription(context, 1)
            else -> if (renderProduct.isInFavoritePharmacy) {
                getFavoriteTextDescription(context)
            } else {
                getPharmacyCountString(context, availablePharmacyCount)
            }
        }
    }

    protected fun getFavoriteTextDescription(
        context: Context,
        favoritePharmaciesAmount: Int = cartResponse.favoritePharmaciesAmount
    ): Spanned {
        // Only a count of exactly 1 gets the short wording; 0 and any larger count get the
        // all-favorites wording. Both strings are parsed as HTML, and ResourceImageGetter supplies
        // any images they contain.
        return if (favoritePharmaciesAmount == 1) {
            val description = context.getString(R.string.product_in_favorite_short)
            description.parseHtml(ResourceImageGetter(context))
        } else {
            val description = context.getString(R.string.product_in_favorite_short_all_favorites)
            description.parseHtml(ResourceImageGetter(context))
        }
    }

    protected fun getPharmacyCountString(context: Context, availablePharmacyCount: Int): String? =
        if (availablePharmacyCount == 0) {
            null
        } else {
            context.resources.getQuantityString(
                R.plurals.product_pharmacies_count,
                availablePharmacyCount,
                availablePharmacyCount
            )
        }

    protected open fun getAveragePrice(product: ProductSummary): Float? {
        // The average is null when the product is unavailable or when it equals the minimum price,
        // since it would add nothing; with avgPrice 150 and minPrice 120 it returns 150.
        return if (!product.isAvailable) {
            null
        } else if (product.avgPrice != product.minPrice) {
            product.avgPrice
        } else {
            null
        }
    }

    protected fun TextView.bindSubscriptionButton(
        product: ApiProductSummary,
        adapter: CommonRecyclerViewAdapter<*>,
        pos: Int,
        eventParams: () -> Array<Pair<String, Any>>
    ) {
        // Here isInCart means the product id is in the locally stored subscribed ids.
        val productPrice = getProductPrice(product)
        val isInCart = App.localData.subscribedProductIds.contains(product.productId)
        // Subscription is offered only for products without any price
        visibility = if (
            productPrice.maxPrice == 0f && productPrice.minPriceDelivery == 0f
        ) VISIBLE else GONE
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isInCart) R.drawable.ic_subscribe_active else R.drawable.ic_subscribe, 0, 0, 0,
        )
        setText(if (isInCart) R.string.become_subscriber else R.string.subscribe)
        // A subscribed product gets an unsubscribe action, and any other product gets a subscribe
        // action.
        if (isInCart) {
            setOnClickListener {
                screen.logEvent(
                    "unsubscription tap",
                    "product_id" to product.productId,
                    *eventParams()
                )
                // The button stays disabled while the request runs, so repeated taps cannot send
                // duplicate calls; it is enabled again after success or failure.
                isEnabled = false
                screen.lifecycleScope.launch {
                    val call = App.rpc.unsubscribeProduct(product.productId)
                    // A null call or a call carrying an error counts as a failure and leaves the
                    // local subscription set unchanged.
                    if (call != null && call.error == null) {
                        App.localData.subscribedProductIds -= product.productId
                        // Rebinding this row through the adapter changes the icon, text and
                        // listener to match the new subscription state.
                        adapter.notifyItemChanged(pos)
                    } else {
                        screen.showErrorNotification()
                    }
                    isEnabled = true
                }
            }
        } else {
            setOnClickListener {
                screen.logEvent(
                    "product subscription tap",
                    "product_id" to product.productId,
                    *eventParams()
                )
                // Signed-out users are sent to a screen for unauthorized subscription, along with
                // the screen params, product id and screen kind, and no call is made.
                if (App.localData.isLoggedIn) {
                    isEnabled = false
                    screen.lifecycleScope.launch {
                        val call = App.rpc.subscribeProduct(product.productId)
                        if (call != null && call.error == null) {
                            App.localData.subscribedProductIds += product.productId
                            // After a successful subscription the notification includes the
                            // profile email, or "<>" when there is none.
                            screen.showErrorNotification(
                                R.string.notification_subscribe_message,
                                App.localData.userProfile?.email ?: "<>"
                            )
                            adapter.notifyItemChanged(pos)
                        } else {
                            screen.showErrorNotification()
                        }
                        isEnabled = true
                    }
                } else {
                    screen.navigateTo(
                        TargetScreen.SubscribeProductInListUnauthorized(
                            source = screen.params,
                            productId = product.productId,
                            group = screen.kind
                        ),
                        null
                    )
                }
            }
        }
    }

    // Open so subclasses can change when an amount counts as in the cart; by default any positive
    // amount does.
    protected open fun isInCart(inCartAmount: Int): Boolean = inCartAmount > 0

    protected open fun hasReviews(product: ProductSummary): Boolean {
        // A null or zero rating counts as having no reviews, which hides the rating block.
        val reviewRating = product.reviewRating
        return reviewRating != null && reviewRating != 0f
    }

    // The average price is set in bold.
    private fun highlight(text: String): CharSequence =
        SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) }

}

/*
 * Backs the product details screen, keeping the product id and the ad-click flag in the
 * SavedStateHandle and exposing a MutableState that starts as loading. In init it launches the
 * product loader plus four collectors, one each for cart context, cart info, subscriptions and
 * favorites. loadReviewState turns an ApiProduct and its fetched reviews into one of four review
 * sections. updateItemExpanded toggles collapsible variant groups inside the loaded content.
 * createProductPriceState maps an offer and the cart context to the price block and its action
 * rows, and the companion factory builds the view model from the screen arguments and a
 * saved-state handle.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentSkipListSet
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.ProductOffer
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.nullIfBlank
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.ScreenParams

class ProductDetailsViewModel(
    params: ScreenParams,
    extras: Bundle?,
    private val savedState: SavedStateHandle,
) : ProductScreen(
    params = params,
    bundle = extras ?: Bundle(),
) {

    val yclid: String? by ArgumentDelegate(bundleState, 6)
    /**
     * Both values live in the SavedStateHandle, so they come back with the screen; reads give 0
     * and false when nothing was saved.
     */
    var actualProductId: Long
        get() = savedState["actualProductId"] ?: 0L
        set(value) { savedState["actualProductId"] = value }
    var yclidSent: Boolean
        get() = savedState["yclidSent"] ?: false
        set(value) { savedState["yclidSent"] = value }

    val state = MutableState<Any>(LoadingState(true))
    /**
     * Holds the keys of expanded variant groups and is changed only by updateItemExpanded.
     * ConcurrentSkipListSet allows concurrent access.
     */
    val expandedKeys = ConcurrentSkipListSet<String>()

    init {
        // The constructor's productId is written to saved state first and then read back, so the
        // loader and actualProductId start from the same value.
        actualProductId = productId
        val productId = actualProductId
        launch { ProductLoader(productId, this@ProductDetailsViewModel)(this) }
        // drop(1) skips the first value the cart context flow emits, so only later context changes
        // reach observer 0. The other three flows are collected from their first value.
        launch { App.localData.cartContextFlow.drop(1).collect(ProductDetailsObserver(this@ProductDetailsViewModel, 0)) }
        launch { App.localData.cartInfoFlow.collect(ProductDetailsObserver(this@ProductDetailsViewModel, 1)) }
        launch { App.localData.subscribedProductIdsFlow.collect(ProductDetailsObserver(this@ProductDetailsViewModel, 2)) }
        launch { App.localData.favoriteProductIdsFlow.collect(ProductDetailsObserver(this@ProductDetailsViewModel, 3)) }
    }

    /**
     * A product opened from an ad link reports the ad click id once (ProductLoader checks yclidSent).
     */
    fun handlePendingRequest(yclid: String) {
        // The event carries actualProductId, not the productId field.
        logEvent("yclid", "yclid" to yclid, "product_id" to actualProductId)
    }

    /**
     * Both loaders return the RPC result, or null when the call itself returns null.
     */
    suspend fun loadReminders() = App.rpc.getProductReminders()?.result

    suspend fun loadInstructionFields() = App.rpc.getInstructionFields()?.result

    suspend fun loadReviewState(product: ApiProduct): ProductSection {
        val rating = product.reviewRating
        val reviewTarget = TargetScreen.AddProductReview(product)
        val commentsCount = product.reviewCount
        val api = App.apiClient
        // The server's default order (no sorting given).
        val search = ApiProductSearch(
            productIds = setOf(actualProductId),
            cityId = App.localData.cityId,
        )
        // Reviews are fetched before the disabled and empty checks below, so the request is made
        // even when those branches return early.
        val reviews = api.getProductReviews(search, 0, 30)
        // The first review rated 4 or higher is shown as the highlighted one
        val bestReview = if (commentsCount != 0 && reviews != null) {
            reviews.firstOrNull { it.rating >= 4.0F }
        } else {
            null
        }
        val reviewImages = reviews?.flatMap { it.imageHashes } ?: emptyList()
        // extraImages is the image count only when it exceeds three, else 0: five review images
        // give 5, three give 0.
        val extraImages = reviewImages.size.takeIf { it > 3 } ?: 0

        // Checks run in order: disabled reviews win over everything, then a missing or zero rating
        // or a zero review count gives NoReviews, then the lack of a highlighted review gives a
        // summary without one.
        if (product.trade?.isReviewsDisabled == true) {
            return ReviewsDisabled
        }
        if (rating == null || rating == 0F || commentsCount == 0) {
            return NoReviews(reviewTarget)
        }
        if (bestReview == null) {
            return ReviewsSummary(product, rating, commentsCount, reviewTarget, reviewImages, extraImages)
        }

        val rawRating = bestReview.rating.toFloat()
        val name = bestReview.name
        // The highlighted review's date uses a two-digit day and month and a four-digit year,
        // separated by dots.
        val createdAt = bestReview.createdAt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val advantages = bestReview.advantages.nullIfBlank()
        val advantagesText = if (advantages != null) {
            Text.fromResource(R.string.review_advantages).plus(Text.Direct(advantages))
        } else {
            null
        }
        val disadvantages = bestReview.disadvantages.nullIfBlank()
        val disadvantagesText = if (disadvantages != null) {
            Text.fromResource(R.string.review_disadvantages).plus(Text.Direct(disadvantages))
        } else {
            null
        }
        val comment = bestReview.content.nullIfBlank()
        // The comment gets its label only when an advantages or disadvantages part comes before
        // it, so a review with only a comment shows the bare text.
        val commentText = if (comment != null) {
            if (advantagesText == null && disadvantagesText == null) {
                Text.Direct(comment)
            } else {
                Text.fromResource(R.string.review_comment).plus(Text.Direct(comment))
            }
        } else {
            null
        }
        val parts = listOfNotNull(advantagesText, disadvantagesText, commentText)
        // Joined by new lines; none gives EMPTY and a single part is kept as it is.
        val displayText = when (parts.size) { 0 -> Text.EMPTY; 1 -> parts[0]; else -> Text.Combined(parts, Text.Direct("\n")) }
        return ReviewsWithBest(
            product,
            rating,
            commentsCount,
            reviewTarget,
            reviewImages,
            extraImages,
            rawRating,
            name,
            createdAt,
            displayText
        )
    }

    /**
     * The set changes only for the two multiline modes. Any other mode also leaves the content as
     * it is, because variants only switch between collapsed and expanded.
     */
    fun updateItemExpanded(key: String, mode: TitleDisplayMode) {
        when (mode) {
            TitleDisplayMode.MultilineCollapsed -> {
                expandedKeys.remove(key)
            }

            TitleDisplayMode.MultilineExpanded -> {
                expandedKeys.add(key)
            }

            else -> Unit
        }

        // Nothing is rebuilt unless the current state is ProductContent, for example while the
        // screen is still loading.
        val content = state.current() as? ProductContent
        if (content != null) {
            val contentItems = content.content
            val newContentItems = contentItems.map { item ->
                if (item !is DescriptionWithVariants) return@map item
                item.copy(
                    variants = item.variants.map { variant ->
                        if (variant !is VariantGroup || variant.key != key) return@map variant
                        when (variant.displayMode) {
                            TitleDisplayMode.MultilineCollapsed -> {
                                if (mode == TitleDisplayMode.MultilineExpanded) variant.copyWithMode(mode) else variant
                            }

                            TitleDisplayMode.MultilineExpanded -> {
                                if (mode == TitleDisplayMode.MultilineCollapsed) variant.copyWithMode(mode) else variant
                            }

                            else -> variant
                        }
                    }
                )
            }
            // The lists are compared with !=, so a call that changes no variant pushes no new
            // state.
            if (contentItems != newContentItems) {
                state.update(content.copy(content = newContentItems))
            }
        }
    }

    fun createProductPriceState(
        product: ApiProduct,
        info: ProductInfo,
        forceRx: Boolean,
        cartInfo: CartInfo = App.localData.cartInfo,
    ): CartState {
        // The cart context is read at call time. cartInfo defaults to the stored value but can be
        // passed in.
        val ctx = App.localData.cartContext
        val offer: ProductOffer = info
        // Without an available price the result is the unavailable state, which carries the
        // strict-analog minimum price, the user's email and regional prices instead of action
        // rows.
        if (!offer.hasAvailablePrice) {
            return UnavailableCartInfo(
                ctx,
                info,
                product.strictAnalogsMinPrice,
                forceRx,
                App.localData.userProfile?.email,
                product.regionPrices
            )
        }

        val available = offer.isAvailable
        val isDeliveryOnly = offer.isDeliveryOnly
        val favChains = ctx.favoritePharmaciesAmount > 0
        val delivery = offer.delivery && available
        val pharmacyCount = offer.pharmacyCount
        val favoritePrice = offer.favoritePharmacyPrice

        val items = ArrayList<PriceActionItem>()

        // No action rows are built for a delivery-only offer while the favorites search context is
        // enabled. Otherwise at most one of the branches below adds rows.
        if (!isDeliveryOnly || !ctx.isEnabledSearchFavoritesContext) {
            if (available && isDeliveryOnly) {
                val scenario = TargetAction.StartProductDetailsDeliveryScenario(
                    TargetScreen.Delivery.Params.of(info)
                )
                items.add(
                    PriceActionItem(
                        FixedText(Text.fromResource(R.string.product_delivery_in_days, 2)),
                        Text.fromResource(R.string.product_delivery_guide),
                        R.color.text_highlight,
                        R.drawable.ic_delivery_truck,
                        0,
                        R.color.price_action_secondary,
                        scenario
                    )
                )
            } else if (available) {
                val title = ProductAvailabilityTitle(pharmacyCount)
                // The guide, background, icon and text colour follow the context type. These when
                // expressions have no else branch, so a new context subtype must be handled in
                // each.
                val guide = when (ctx) {
                    is CartContextState.SearchContext -> Text.fromResource(R.string.product_guide_search)
                    is CartContextState.GeneralContext -> {
                        if (delivery && favChains) {
                            Text.fromResource(R.string.product_guide_delivery_favorites)
                        } else {
                            Text.fromResource(R.string.product_guide_default)
                        }
                    }
                }
                val isGeneral = ctx is CartContextState.GeneralContext
                val background = when (ctx) {
                    is CartContextState.GeneralContext -> R.color.price_action_general
                    is CartContextState.FavoritesSearch -> R.color.icon_tint_secondary
                    is CartContextState.PartnerSearch -> R.color.info_blue
                }
                val icon = if (ctx is CartContextState.FavoritesSearch) R.drawable.ic_favorite_pharmacy else R.drawable.ic_pharmacy_price
                val textColor = if (isGeneral) {
                    R.color.price_action_partner
                } else if (ctx is CartContextState.PartnerSearch) {
                    R.color.price_action_favorites
                } else {
                    R.color.surface_secondary
                }
                val scenario = TargetAction.StartProductDetailsQuickPickupScenario(
                    cartInfo.countOf(info.productId, 1),
                    info,
                    context = ScreenKind.Product
                )
                items.add(PriceActionItem(title, guide, background, icon, background, textColor, scenario))

                // A second row for favorite pharmacies appears only in the general context, when
                // the offer is in a favorite pharmacy and that price is available. Its title uses
                // the singular string when exactly one favorite pharmacy exists and shows the
                // formatted favorite minimum price.
                if (isGeneral && offer.isInFavoritePharmacy && favoritePrice.isAvailable()) {
                    val favoriteTitle = FixedText(Text.fromResource(
                        if (ctx.favoritePharmaciesAmount == 1) R.string.product_in_favorite_pharmacy else R.string.product_in_favorite_pharmacies,
                        Format.formatNumber(favoritePrice.minPrice)
                    ))
                    val favoriteScenario = TargetAction.StartProductDetailsQuickPickupScenario(
                        cartInfo.countOf(info.productId, 1),
                        info,
                        TargetScreen.MapStorePicking.MapInitMode.withFavoriteFilter,
                        ScreenKind.Product
                    )
                    items.add(
                        PriceActionItem(
                            favoriteTitle,
                            Text.fromResource(R.string.product_guide_search),
                            R.color.icon_tint_secondary,
                            R.drawable.ic_favorite_pharmacy,
                            R.color.icon_tint_secondary,
                            R.color.surface_secondary,
                            favoriteScenario
                        )
                    )
                }
            } else if (pharmacyCount > 0) {
                // An offer that is not available but is still present in some pharmacies gets one
                // pickup row, opened with the map's withoutContext mode.
                val title = ProductAvailabilityTitle(pharmacyCount)
                val guide = when (ctx) {
                    is CartContextState.SearchContext -> {
                        if (pharmacyCount == 1) {
                            Text.fromResource(R.string.product_guide_search)
                        } else {
                            Text.fromResource(R.string.product_guide_default)
                        }
                    }

                    is CartContextState.GeneralContext -> {
                        // This uses offer.delivery rather than delivery, because delivery is
                        // combined with available, which is false on this branch.
                        if (offer.delivery && favChains) {
                            Text.fromResource(R.string.product_guide_delivery_favorites)
                        } else {
                            Text.fromResource(R.string.product_guide_default)
                        }
                    }
                }
                val scenario = TargetAction.StartProductDetailsQuickPickupScenario(
                    cartInfo.countOf(info.productId, 1),
                    info,
                    TargetScreen.MapStorePicking.MapInitMode.withoutContext,
                    ScreenKind.Product
                )
                items.add(PriceActionItem(title, guide, R.color.price_action_general, R.drawable.ic_pharmacy_price, R.color.price_action_general, R.color.surface_secondary, scenario))
            }
        }

        val colors: AvailableInfo = when {
            available && isDeliveryOnly -> AvailableInfo.InRegionTitle
            available -> AvailableInfo.InCityTitle
            else -> AvailableInfo.Unavailable
        }

        val strike = info.avgPrice
        // The average price is shown struck through only when the context enables it, there is no
        // old price, and it is positive and differs from product.minPrice. For example, avgPrice
        // 350, minPrice 300 and no oldPrice give a struck-through formatted 350.
        val discount = if (!ctx.avgPriceContext
            || info.oldPrice != null
            || strike == null
            || strike <= 0F
            || strike == product.minPrice) {
            null
        } else {
            val builder = SpannableStringBuilder(Format.formatNumber(strike, false))
            builder.setSpan(StrikethroughSpan(), 0, builder.length, 17)
            builder
        }

        // The returned state pairs the offer's effectivePrice with the rows built above, the
        // availability style and the optional struck-through price.
        return AvailableCartInfo(
            ctx,
            offer.effectivePrice,
            items,
            colors,
            info.byReceipt,
            discount
        )
    }

    companion object {
        val factory: ViewModelProvider.Factory

        init {
            // The factory is built once, when the companion is initialised. Each creation takes
            // the argument bundle from DEFAULT_ARGS_KEY and a SavedStateHandle from the creation
            // extras. A missing bundle reaches ProductScreen as an empty Bundle.
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(ProductDetailsViewModel::class) {
                ProductDetailsViewModel(ScreenParams.Simple(Screen.Product), this[DEFAULT_ARGS_KEY], createSavedStateHandle())
            }
            factory = builder.build()
        }
    }
}

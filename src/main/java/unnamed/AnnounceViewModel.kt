package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.utils.DialogParams

class AnnounceViewModel(
    params: DialogParams,
    bundle: Bundle
) : Navigator(params) {
    /**
     * Read from the bundle, defaulting to 0 when absent.
     */
    private val announceId by ParamsDelegate(BundleStorage(bundle), AnnounceIdConverter(), 0)
    private val state = MutableState2(AnnounceLoadingState)

    init {
        // Seeded with the current cart context state; the cart and price collectors share this
        // holder.
        val cartStateHolder = ObjectHolder2(0)
        cartStateHolder.value = App.data.cartContextState
        launchCollect(App.data.cartUpdates, coroutineScopeOf(this), AnnounceStateCollector(cartStateHolder, this))
        launchCollect(App.data.priceUpdates, coroutineScopeOf(this), AnnounceStateCollector(this, cartStateHolder))
        // Favorites and subscriptions use the same collector type, told apart by the second
        // argument.
        launchCollect(App.data.favoritesStore.updates, coroutineScopeOf(this), AnnounceSetCollector(this, 0))
        launchCollect(App.data.subscriptionsStore.updates, coroutineScopeOf(this), AnnounceSetCollector(this, 1))
    }

    suspend fun buildAnnounceState(announce: ApiAnnounce) {
        val summaries = announce.products
        // The image is trimmed, and a null or blank image means no banner.
        val image = announce.image?.trim()?.takeIf { it.isNotBlank() }?.let { image ->
            val drawable = App.imageHelper.loadFirstUrl(ImageType.Full, image)
            // The ratio is null when loading fails or the height is 0, which avoids dividing by
            // zero. For example, 600x300 gives 2.0.
            val aspectRatio = drawable?.takeIf { it.intrinsicHeight != 0 }
                ?.run { intrinsicWidth.toDouble() / intrinsicHeight }
            val announceImageBanner = AnnounceImageBanner(
                imageUrl = image,
                backgroundColor = announce.imageLink?.let { BadgeFormatter.normalize(it) },
                isAds = announce.isAds,
                legalInfo = announce.legalInfo,
                aspectRatio = aspectRatio,
                link = ApiBanner(
                    id = -1L,
                    type = "",
                    source = 1,
                    action = announce.actionLink,
                    variant = "",
                    products = summaries?.mapTo(LinkedHashSet()) { it.productId }.orEmpty(),
                    title = "",
                    image = image,
                    legalInfo = announce.legalInfo,
                    additionalInfo = false
                )
            )
            announceImageBanner
        }
        // With no products the announce shows a text banner; otherwise it shows a product banner.
        val content = if (summaries.isNullOrEmpty()) {
            BannerWithText(
                image = image,
                title = announce.title?.let { BadgeFormatter.normalize(it) }?.let { BadgeFormatter.toSpanned(it, null) },
                description = announce.description?.let { BadgeFormatter.normalize(it) }?.let { BadgeFormatter.toSpanned(it, null) },
                actionText = BadgeFormatter.normalize(announce.actionText),
                actionLink = BadgeFormatter.normalize(announce.actionLink)
            )
        } else {
            val priceHolder = App.data.prices
            val cartState = App.data.cartContextState
            // The two flags below come from productId membership in these collections, and a null
            // collection counts as empty.
            val searchHistoryYandex = App.data.searchAddressHistoryYandex.orEmpty()
            val lastSeenProductTimeline = App.data.getLastSeenProductTimeline().orEmpty()
            BannerWithProducts(
                image,
                announce.description?.run { BadgeFormatter.normalize(this)?.let { BadgeFormatter.toSpanned(it, null) } },
                summaries.map { summary ->
                    val packaging = ProductInfoFactory.fromSummary(summary)
                    // The price is resolved once per item and reused for both the price info and
                    // the promo icon.
                    val price = priceHolder.resolve(packaging)
                    AnnounceProductItem(
                        packaging = packaging,
                        priceInfo = price.info(),
                        isFavorite = summary.productId in searchHistoryYandex,
                        isSubscribed = summary.productId in lastSeenProductTimeline,
                        promoIcon = MiscProviders.buildPromoIcon(priceHolder, cartState, packaging.id, price, 0, 48)
                    )
                }
            )
        }
        // State is published once, after all items are built.
        state.update(content)
    }

    companion object {
        val factory: ViewModelFactory

        init {
            // Built once when the class loads and shared by every instance.
            val builder = FactoryBuilder(1)
            val initializer = FactoryInitializer(20)
            builder.addInitializer(AnnounceViewModel::class, initializer)
            factory = builder.build()
        }
    }
}

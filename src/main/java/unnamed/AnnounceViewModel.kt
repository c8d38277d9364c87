package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.model.local.PriceInfoFactory
import ru.talvira.app.utils.DialogParams
import ru.talvira.app.utils.nullIfBlank
import ru.talvira.app.utils.parseHtml
import unnamed.BaseScreen2 as Navigator

class AnnounceViewModel(
    params: DialogParams,
    bundle: Bundle
) : Navigator(params) {
    /**
     * Read from the bundle, where the dialog's argument delegate keeps it.
     */
    private val announceId: AnnounceId by ArgumentDelegate(bundle, AnnounceIdTypeToken())
    val state = MutableState<Any>(AnnounceLoadingState)

    /** The loaded announce; the product cards are rebuilt from it when the cart or the favourites change. */
    private var announce: ApiAnnounce? = null

    /** The coroutine scope of this view model (the dialog launches the load in it). */
    val scope get() = this

    init {
        // The cart and favourites collectors share one rebuild: only an announce with products
        // shows prices and favourite marks.
        rebuildOn(App.data.cartInfoFlow)
        rebuildOn(App.data.cartContextFlow)
        rebuildOn(App.data.favoriteProductIdsFlow)
        rebuildOn(App.data.subscribedProductIdsFlow)
    }

    private fun rebuildOn(flow: Flow<*>) {
        launch {
            flow.collect {
                val current = announce
                if (current != null && state.value is BannerWithProducts) buildAnnounceState(current)
            }
        }
    }

    /** Loads the announce (site.AnnounceById); a missing one closes the dialog. */
    suspend fun getBanner() {
        val loaded = App.rpc.getAnnounceById(announceId.id)
        if (loaded == null) {
            state.post(AnnounceDismiss)
        } else {
            announce = loaded
            buildAnnounceState(loaded)
        }
    }

    suspend fun buildAnnounceState(announce: ApiAnnounce) {
        val summaries = announce.products
        // The image is trimmed, and a null or blank image means no banner.
        val image = announce.image?.trim()?.takeIf { it.isNotBlank() }?.let { image ->
            val drawable = runCatching { App.imageHelper.preloadImage(DiskCacheStrategy.AUTOMATIC, image) }.getOrNull()
            // The ratio is null when loading fails or the height is 0, which avoids dividing by
            // zero. For example, 600x300 gives 2.0.
            val aspectRatio = drawable?.takeIf { it.intrinsicHeight != 0 }
                ?.run { intrinsicWidth.toDouble() / intrinsicHeight }
            val announceImageBanner = AnnounceImageBanner(
                image = image,
                imageLink = announce.imageLink?.nullIfBlank(),
                isAds = announce.isAds,
                legalInfo = announce.legalInfo,
                imageRatio = aspectRatio,
                fakeApiBanner = ApiBanner(
                    bannerId = -1L,
                    type = "",
                    orderNumber = 1,
                    url = announce.actionLink,
                    campaign = "",
                    productIds = summaries?.mapTo(LinkedHashSet()) { it.productId }.orEmpty(),
                    label = "",
                    image = image,
                    legalInfo = announce.legalInfo,
                    isSocial = false
                )
            )
            announceImageBanner
        }
        // With no products the announce shows a text banner; otherwise it shows a product banner.
        val content = if (summaries.isNullOrEmpty()) {
            BannerWithText(
                imageBanner = image,
                title = announce.title?.nullIfBlank()?.parseHtml(null),
                description = announce.description?.nullIfBlank()?.parseHtml(null),
                actionText = announce.actionText.nullIfBlank(),
                actionLink = announce.actionLink.nullIfBlank()
            )
        } else {
            val cartInfo = App.data.cartInfo
            // The favourite mark comes from productId membership in the favourites, and a null
            // collection counts as empty.
            val favorites = App.data.favoriteProductIds
            BannerWithProducts(
                image,
                announce.description?.run { nullIfBlank()?.parseHtml(null) },
                summaries.map { summary ->
                    // The cart provider's price wins when it is available. Otherwise the product's
                    // last known price is used.
                    val price = cartInfo.priceFor(summary)
                    ProductCardData(
                        summary.productId, summary.title, summary.toProductInfo().productImage,
                        if (price.isAvailable) PriceInfoFactory.fromBounds(price.minPrice, price.maxPrice) else PriceInfoFactory.exact(summary.lastPrice),
                        summary.productId in favorites, summary.isAds, summary.isInFavoritePharmacy
                    )
                }
            )
        }
        // State is published once, after all items are built.
        state.post(content)
    }

    /** A tap on the image: its click is logged for the banner. */
    fun handleAnnounceBannerClick(announce: AnnounceImageBanner) {
        logEvent("announce banner tap", "banner_id" to announce.fakeApiBanner.bannerId, "url" to announce.imageLink)
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            // Built once when the class loads and shared by every instance.
            initializer {
                // The bundle is the dialog's arguments, where its announceId is kept.
                AnnounceViewModel(DialogParams.Simple("Announce"), this[DEFAULT_ARGS_KEY] ?: Bundle())
            }
        }
    }
}

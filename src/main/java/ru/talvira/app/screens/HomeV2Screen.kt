/*
 * Builds the second version of the home screen: a search field that hands any typed text to the
 * search screen, advert blocks, product lists, promotions and entry-point headers, each backed by
 * its own list adapter. The adapters are created while the screen is constructed, and each pairs
 * item types with layout bindings through presenters. The companion holds stateless bind and click
 * helpers that take the screen as a parameter and reach its navigation, tracking and image
 * loading. Favorite taps choose between an unauthorized path and a toggle that refreshes the
 * favorite icon and the adapters showing that product.
 */
package ru.talvira.app.screens

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import java.time.ZonedDateTime
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemHomeScreenV2HeaderEntryPointBinding
import ru.talvira.app.databinding.ItemHomeScreenV2HeaderEntryPointReferralBinding
import ru.talvira.app.databinding.ItemHomeScreenV2MainProductMoreBinding
import ru.talvira.app.databinding.ItemPromotionV2HorisontalBinding
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.isFavorite
import ru.talvira.app.utils.nonBlankOrNull
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleDataChangeTracker
import ru.talvira.app.widgets.AdvertsBlockInListController
import ru.talvira.app.widgets.AdvertsGroupBlockInListController

class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(ScreenHomeV2Binding::class.java, false),
    IOrderCountsAware, IRemindersAware {

    /**
     * List row that runs its stored action when tapped; every instance reports the same id, 1,
     * through getMoreItemId.
     */
    private data class MoreItem(val onClick: () -> Unit) : Item

    companion object {

        /**
         * Exposes the shared header elevation of 24.dp so other code can read it without an
         * instance.
         */
        fun getHeaderElevation() = headerElevation

        /**
         * Runs only through the lazy viewModel property, so it reads the screen's services on
         * first access rather than during construction.
         */
        private fun createViewModel(screen: HomeV2Screen): FakeViewModel {
            val lc = screen
            return FakeViewModel(lc.localData, lc.rpc, lc.features, lc.cachedData, lc.navigation)
        }

        /**
         * Makes a new array with the same Pair elements, so a later change to the returned array
         * cannot alter the caller's array.
         */
        private fun copyPairs(source: Array<Pair<String, Any?>>): Array<Pair<String, Any?>> {
            return source.copyOf()
        }

        /**
         * Sets the icon's activated state to the new favorite state, then asks the screen to
         * filter its adapters by this product's id.
         */
        private fun onFavoriteToggled(favoriteView: ImageView, screen: HomeV2Screen, summary: ApiProductSummary, z: Boolean) {
            favoriteView.isActivated = z
            screen.filterAdaptersByProduct(summary.productId)
        }

        /**
         * The caller's context pairs, such as source_block, are spread before the product-specific
         * pairs in the tap event.
         */
        private fun onProductClick(screen: HomeV2Screen, pairs: Array<Pair<String, Any?>>, summary: ApiProductSummary, clickedView: View) {
            screen.trackEvent(
                "product tap", *pairs,
                "product_id" to summary.productId,
                "media-listing-priority" to summary.isAds,
                "favorite_pharmacies" to summary.isInFavoritePharmacy,
            )
            screen.navigation.navigate(TargetScreen.ProductDetails(screen.currentScreen, summary.productId))
        }

        /**
         * Unauthorized users get a tracked event and addToFavorites; authorized users toggle to
         * the opposite of the current favorite state, and the callback updates the icon with the
         * result.
         */
        private fun onFavoriteClick(
            screen: HomeV2Screen,
            summary: ApiProductSummary,
            pairs: Array<Pair<String, Any?>>,
            favoriteView: ImageView,
            clickedView: View
        ) {
            val lc = screen
            if (!lc.localData.isAuthorized()) {
                lc.trackEvent("add to favorites", *pairs, "product_id" to summary.productId, "media-listing-priority" to summary.isAds.toString())
                lc.addToFavorites(summary.productId)
            } else {
                lc.runFavoriteAction(summary, !summary.isFavorite(lc.localData), { copyPairs(pairs) }) {
                    onFavoriteToggled(favoriteView, lc, summary, it)
                }
            }
        }

        /**
         * Predicates that let the two advert controllers find their own pager block by its type.
         */
        private fun isMainAdvertsBlock(item: Block) =
            item is AdvertPagerBlockBlock && item.type == AdvertPagerBlockBlock.Type.MainAdverts
        private fun isGroupAdvertsBlock(item: Block) =
            item is AdvertPagerBlockBlock && item.type == AdvertPagerBlockBlock.Type.GroupAdverts

        private fun getMoreItemId(item: MoreItem) = 1L
        private fun getPromotionId2(item: PromotionItem) = item.promotion.promotionId

        private fun onMoreButtonClick(item: MoreItem, view: View) = item.onClick()
        private fun bindMoreButton(binding: ItemHomeScreenV2MainProductMoreBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: MoreItem) {
            binding.root.setOnClickListener { onMoreButtonClick(item, it) }
        }

        private fun bindElevatedMoreButton(elevation: Float, binding: ItemHomeScreenV2MainProductMoreBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: MoreItem) {
            binding.root.setOnClickListener { onMoreButtonClick(item, it) }
            binding.root.elevation = elevation
        }

        private fun ProductItem.isProduct(id: Long) = product.productId == id

        private val headerIdProvider = { item: EntryPointHeader -> item.id };
        private val referralIdProvider = { item: ReferralHeader -> item.id }

        /**
         * Tracks the tap with the full title, even when the card shows the short title.
         */
        private fun onPromotionClick(screen: HomeV2Screen, summary: ApiPromotionSummary, view: View) {
            screen.trackEvent("Promotion tap", "name" to summary.title)
            screen.openTarget(TargetScreen.PromotionDetails(summary.promotionId))
        }

        /**
         * The title falls back to the full title when titleShort is null, and the period text is
         * built through a provider that receives a context to format the start and end dates.
         */
        private fun bindPromotionItem(screen: HomeV2Screen, binding: ItemPromotionV2HorisontalBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: PromotionItem) {
            val summary = item.promotion
            with(screen) {
                imageHelper.loadImage(binding.promotionImage, summary.partner.image, 0, 0)
                binding.promotionTitle.text = summary.titleShort ?: summary.title
                binding.promotionPeriod.setTextFromProvider { context ->
                    context.getString(R.string.promotion_period,
                        summary.startDate,
                        summary.endDate
                    )
                }
                binding.root.setOnClickListener { onPromotionClick(screen, summary, it) }
            }
        }

        /**
         * The event name is the header name plus " tap", so a header named "Orders" sends "Orders
         * tap", together with the header's own parameters.
         */
        private fun onEntryPointClick(screen: HomeV2Screen, header: EntryPointHeader, view: View) {
            screen.trackEventMap("${header.name} tap", header.eventParams)
            header.onClick()
        }

        /**
         * The title comes from the item's provider, and the counter gets its background even when
         * it is hidden for having no text.
         */
        private fun bindEntryPoint(screen: HomeV2Screen, binding: ItemHomeScreenV2HeaderEntryPointBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: EntryPointHeader) {
            binding.title.setTextFromProvider(block = item.titleProvider)
            binding.iconImage.setImageResource(item.iconResId)
            // Если нет показываемого текста, то скрываем
            binding.count.setTextOrHide(item.indicatorText, true)
            binding.count.setBackgroundResource(item.counterBackgroundResId)
            binding.root.setOnClickListener { onEntryPointClick(screen, item, it) }
        }

        private fun onReferralClick(screen: HomeV2Screen, header: ReferralHeader, view: View) {
            screen.trackEventMap("${header.name} tap", header.eventParams)
            header.onClick()
        }

        /**
         * The referral row sets its counter text directly, so an empty indicator leaves the view
         * visible but blank.
         */
        private fun bindReferral(screen: HomeV2Screen, binding: ItemHomeScreenV2HeaderEntryPointReferralBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: ReferralHeader) {
            binding.titleText.setText(item.titleResId)
            binding.counterText.text = item.indicatorText
            binding.root.setOnClickListener { onReferralClick(screen, item, it) }
        }

        //
        // Фильтры для продуктов
        //
        private fun isProductItemWithId(id: Long) = { item: Item -> item is ProductItem && item.isProduct(id) }
        /**
         * Each of these returns a predicate that matches only a ProductItem whose product id
         * equals the given id.
         */
        private fun isProductItemOf(id: Long) = { item: Item -> item is ProductItem && item.isProduct(id) }
        private fun isProductItemWith(productId: Long) = { item: Item -> item is ProductItem && item.product.productId == productId }

        private val headerElevation = 24.dp
    }

    override val botMenuItem = BotMenuItem.Home

    /**
     * Lazy creation defers reading the screen's services until the first use, after construction
     * is done.
     */
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Marker type for blocks; the advert predicates match its AdvertPagerBlockBlock subtype by
     * type.
     */
    private interface Block
    private data class PromotionItem(val promotion: ApiPromotionSummary) : Item

    @Volatile
    private var pendingRequests = 0

    /**
     * The listener detaches itself before clearing the field, because setText("") would otherwise
     * call afterTextChanged again and open the search screen a second time with a null query. It
     * reattaches right after the clear. Typing "a" clears the field and opens Search with "a".
     * Blank input is not cleared and opens Search with a null query.
     */
    private val queryTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val query = s?.toString()?.nonBlankOrNull()
            if (query != null) {
                // Unsubscribe for text change
                binding.searchInput.removeTextChangedListener(this)

                // Reset text in search input
                binding.searchInput.setText("")

                // Subscribe for text change
                binding.searchInput.addTextChangedListener(this)
            }
            openTarget(TargetScreen.Search(currentScreen, query))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The controllers differ by predicate, banner type and tracking label; both main-page
     * controllers share AppsMainPageBanner, one for the pager and one for the square group.
     */
    private val topAdvertsBlock = AdvertsBlockInListController(
        ::isMainAdvertsBlock,
        BannerType.AppsMainPageBanner, this, "banner"
    )

    private val advertsGroupBlock = AdvertsGroupBlockInListController(
        ::isGroupAdvertsBlock,
        BannerType.AppsMainPageBanner, this, "Square banner"
    )

    private val advertsBlock = AdvertsBlockInListController(
        ::isSecondAdvertsBlock,
        BannerType.AppsMainPage2Banner, this, "banner 2"
    )

    /**
     * Returns false when the counter is off. A null counterTime counts as active. Otherwise the
     * screen stays active until counterTime plus the configured minutes. With a start at 10:00 and
     * a 30-minute window, it is true at 10:29 and false at exactly 10:30, since isAfter fails on
     * equal times.
     */
    private fun isWindowActive(): Boolean {
        if (!localData.isCounterActive) return false
        val time = localData.counterTime
        if (time != null) {
            val windowMinutes = resources.getInteger(R.integer.counter_active_minutes)
            if (!time
                .plusMinutes(windowMinutes.toLong())
                .isAfter(ZonedDateTime.now())
            ) return false
        }
        return true
    }

    /**
     * These adapters are built in declaration order while the screen is constructed, so every
     * builder they call must work before any view exists.
     */
    private val advertsAdapter = buildAdvertsAdapter()

    private val blocksAdapter = buildMedicKitsAdapter()

    /**
     * Each product adapter carries its own source_block pair, which the click handlers spread into
     * the tracked events.
     */
    private val usefulForYouAdapter =
        buildProductsAdapter(arrayOf("source_block" to "useful for you"))

    private val orderedProductsAdapter =
        buildProductsAdapter(arrayOf("source_block" to "ordered products"))

    /**
     * The seasonal and might-needing adapters also pass 4.dp as a second argument.
     */
    private val seasonalProductsAdapter =
        buildProductsAdapter(arrayOf("source_block" to "seasonal products"), (4).dp)

    private val canBeUsefulProductsAdapter =
        buildProductsAdapter(arrayOf("source_block" to "might needing"), (4).dp)

    private val pressListAdapter = buildPressListAdapter()
    private val medicalKitsAdapter = buildPartnerListAdapter()
    private val partnersAdapter = buildPromotionListAdapter()
    private val headersAdapter = buildHeaderBlockAdapter()

    private val moreProductsAdapter = buildOrdersAdapter()

    private var productIds = hashSetOf<Long>()

    /**
     * Promotion cards are keyed by promotion id, and the trailing more-row is keyed by the
     * constant 1.
     */
    private fun buildPromotionListAdapter() =
        ListHolderRecyclerViewAdapter(
            CommonRecyclerViewAdapter.Presenter(
                { it is PromotionItem },
                ItemPromotionV2HorisontalBinding::class.java,
                { getPromotionId2(it) },
                { binding, adapter, position, item -> bindPromotionItem(this, binding, adapter, position, item) }),
            CommonRecyclerViewAdapter.Presenter(
                { it is MoreItem },
                ItemHomeScreenV2MainProductMoreBinding::class.java,
                { getMoreItemId(it)},
                { binding, adapter, position, item -> bindMoreButton(binding, adapter, position, item)})
        )

    /**
     * Entry-point and referral headers use separate layouts and are keyed by their own ids.
     */
    private fun buildHeaderBlockAdapter() =
        ListHolderRecyclerViewAdapter(
            CommonRecyclerViewAdapter.Presenter(
                { it is EntryPointHeader },
                ItemHomeScreenV2HeaderEntryPointBinding::class.java,
                headerIdProvider,
                { binding, adapter, position, item ->
                    bindEntryPoint(this, binding, adapter, position, item)
                }),
            CommonRecyclerViewAdapter.Presenter(
                { it is ReferralHeader },
                ItemHomeScreenV2HeaderEntryPointReferralBinding::class.java,
                referralIdProvider,
                { binding, adapter, position, item ->
                    bindReferral(this, binding, adapter, position, item)
                })).apply {
            // The tracker calls onHeaderDataChanged with this screen each time the header data
            // changes.
            addChangeTracker(SimpleDataChangeTracker { onHeaderDataChanged(this@HomeV2Screen) })
        }
}

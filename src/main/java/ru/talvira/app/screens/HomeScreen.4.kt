/*
 * Builds the home feed as one vertical list of ItemSpacing blocks, each bound by a companion
 * helper that takes the screen as an explicit argument, and logs analytics for block views,
 * carousel scrolls and square card impressions. A product block hosts a nested list with its own
 * adapter; that list reports shown ranges and scrolls back to onItemsShown and onListScrolled,
 * which tell the source apart by comparing the reporting adapter with the adapter fields. Hiding
 * the referral banner writes the choice to settings before removing the block from the list.
 * Repository loads run only when settings report a logged-in user.
 */
package ru.talvira.app.screens

import adapters.ItemAdapter
import adapters.ItemsAdapter
import adapters.ScrollListenerFactory
import adapters.ShownListenerFactory
import adapters.ShownPolicy
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.MarginPageTransformer
import core.R
import databinding.ActionBlockBinding
import databinding.AdvertItemBinding
import databinding.BannerReferralBinding
import databinding.CounterItemBinding
import databinding.ScreenHomeBinding
import databinding.SectionSpacingBinding
import items.ListItem
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.app.screens.favorites.CanBeUsefulProductListScreen
import ru.talvira.app.screens.favorites.OrderedProductListScreen
import ru.talvira.app.screens.favorites.SeasonalProductListScreen
import ru.talvira.app.screens.favorites.UsefulProductListScreen
import ru.talvira.app.screens.menu.PartnerListScreen
import ru.talvira.app.screens.promotions.PromotionListScreen
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen
import ui.ActiveOrdersListener
import ui.HomeContentScreen
import utils.dpToPx
import utils.openStorePage
import utils.setDefaultListPaddedSpacing
import ze.f0_2

class HomeScreen : AHomeScreen<ScreenHomeBinding>(), ActiveOrdersListener, HomeContentScreen {

    /**
     * Index of the last square card already logged; -1 means none, so the first report logs from
     * index 0.
     */
    @Volatile
    private var lastShownSquareCard = -1

    @Volatile
    private var activeOrdersCount = 0

    /**
     * When non-null, hideBannerBlock filters this list instead of the adapter's current items.
     */
    private var cachedItems: List<ItemSpacing>? = null

    private val adapter: ItemsAdapter<ItemSpacing>
    private val kitAdapter: ItemsAdapter<*>
    private val usefulProductsAdapter: ItemsAdapter<*>
    private val orderedProductsAdapter: ItemsAdapter<*>
    private val seasonalProductsAdapter: ItemsAdapter<*>
    private val mightNeedingAdapter: ItemsAdapter<*>
    private val pressAdapter: ItemsAdapter<*>
    private val partnersAdapter: ItemsAdapter<*>
    private val promotionsAdapter: ItemsAdapter<*>
    /**
     * Its items supply the card name logged for each newly shown square card, looked up by
     * position.
     */
    private val squareCardsAdapter: ItemsAdapter<NamedItem>
    private val ordersAdapter: ItemsAdapter<*>

    companion object {
        // Logs the tap and calls prepareToLeave before openStorePage, so the screen does its leave
        // handling before the store page opens.
        private fun onUpdateAppClick(screen: HomeScreen, view: View) {
            screen.logEvent("update app tap")
            screen.prepareToLeave()
            openStorePage(screen)
        }

        /**
         * Navigation targets
         */
        private fun openUsefulProducts(screen: HomeScreen) {
            screen.logEventWithParams("UsefulProducts tap", *screen.sourceInfo().toParams())
            screen.navigateTo(UsefulProductListScreen())
        }
        private fun openSeasonalProducts(screen: HomeScreen) {
            screen.logEventWithParams("SeasonalProducts tap", *screen.sourceInfo().toParams())
            screen.navigateTo(SeasonalProductListScreen())
        }
        private fun openMightNeedingProducts(screen: HomeScreen) {
            screen.logEventWithParams("MightNeeding tap", *screen.sourceInfo().toParams())
            screen.navigateTo(CanBeUsefulProductListScreen())
        }
        // The ordered products and promotions screens each have two entry points: "Show more" taps
        // log a fixed source_block, while the other taps log the screen's sourceInfo params.
        private fun openOrderedProductsMore(screen: HomeScreen) {
            screen.logEventWithParams("Show more tap", "source_block" to "ordered products")
            screen.navigateTo(OrderedProductListScreen())
        }
        private fun openOrderedProducts(screen: HomeScreen) {
            screen.logEvent("Ordered products tap")
            screen.navigateTo(OrderedProductListScreen())
        }
        private fun openPromotionsMore(screen: HomeScreen) {
            screen.logEventWithParams("Show more tap", "source_block" to "promotions")
            screen.navigateTo(PromotionListScreen())
        }
        private fun openPromotionsList(screen: HomeScreen) {
            screen.logEventWithParams("Promotions list tap", *screen.sourceInfo().toParams())
            screen.navigateTo(PromotionListScreen())
        }
        private fun openPartnerList(screen: HomeScreen) {
            screen.logEventWithParams("Partner list tap", *screen.sourceInfo().toParams())
            screen.navigateTo(PartnerListScreen())
        }

        /**
         * Share promo code banner block
         */
        private fun openSharePromoCode(screen: HomeScreen, view: View) {
            screen.logEventWithParams("Share promocode tap", "source" to "promocode banner")
            screen.navigateTo(SharePersonalPromoCodeScreen())
        }

        // The hidden state is saved first and the list is then filtered by type, so every
        // BannerReferralBlock is removed, e.g. [A, banner, B] becomes [A, B].
        private fun hideBannerBlock(screen: HomeScreen, view: View) {
            screen.settings().setReferralBannerVisible(false)

            val adapter = screen.adapter
            val items = screen.cachedItems ?: adapter.items
            items.filter { it !is BannerReferralBlock }
                .also { adapter.items = it }
        }

        // Returns 1L for any banner, and the three spacing id functions below do the same, so ids
        // do not tell instances of one kind apart.
        private fun bannerItemId(item: BannerReferralBlock) = 1L

        private fun bindBannerBlock(
            screen: HomeScreen,
            binding: BannerReferralBinding,
            adapter: ItemAdapter<*>,
            position: Int,
            itemData: BannerReferralBlock
        ) {
            // Clips the banner's children to the root view's outline.
            binding.root.clipToOutline = true
            binding.root.setOnClickListener {
                openSharePromoCode(screen, it)
            }
            binding.title.text = itemData.text
            binding.hideButton.setOnClickListener {
                hideBannerBlock(screen, it)
            }
        }

        private fun getDefaultSpacingId(item: DefaultMarginsItem) = 1L

        private fun getSectionSpacingId(item: DefaultSpacingItem) = 1L

        private fun getLargeSpacingId(item: LargeSpacingItem) = 1L

        // Uses the block's string resource id as its stable list id; the square cards block has id
        // 0.
        private fun blockItemId(item: AdapterBlock) = item.itemId.toLong()

        // the block has no action
        private fun ignoreClick(view: View) {
        }

        // Blocks without an action leave onClick null, so this does nothing for them.
        private fun runBlockAction(item: AdapterBlock, view: View) {
            item.onClick?.invoke()
        }

        private fun bindProductBlock(
            screen: HomeScreen,
            binding: ActionBlockBinding,
            adapter: ItemAdapter<*>,
            position: Int,
            listItem: AdapterBlock
        ) {
            val counter = binding.counter
            // A positive itemId is passed to setText as a string resource; with 0 the counter is
            // hidden, as for the square cards block.
            if (listItem.itemId > 0) {
                counter.setText(listItem.itemId)
            }
            counter.isVisible = listItem.itemId != 0
            // Both branches set a listener and drawables because bound views are reused, so a
            // reused counter must not keep the previous block's arrow or click action.
            if (listItem.onClick == null) {
                counter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) // remove decoration
                counter.setOnClickListener(Companion::ignoreClick)
            } else {
                // The arrow goes in the end slot in relative terms, so it follows the layout
                // direction.
                counter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.arrow_right_16, 0
                )
                counter.setOnClickListener {
                    runBlockAction(listItem, it)
                }
            }

            val recycler = binding.recycler
            // The adapter and both listeners are attached only when the adapter changes, so
            // rebinding the same block does not register the listeners a second time.
            if (recycler.adapter != listItem.adapter) {
                recycler.adapter = listItem.adapter

                recycler.w()
                // The shown listener uses mode FullFull and routes to onItemsShown; the scroll
                // listener routes to onListScrolled.
                recycler.n(
                    ShownListenerFactory.create(
                        listItem.adapter,
                        ShownPolicy.Mode.FullFull,
                        screen::onItemsShown
                    )
                )

                recycler.n(
                    ScrollListenerFactory.create(listItem.adapter, screen::onListScrolled)
                )
            }

            // drop all item decorations before applying the list spacing
            while (recycler.itemDecorationCount > 0) {
                recycler.l1(0)
            }
            // The gap comes from the block; removeBegin is passed as true.
            recycler.setDefaultListPaddedSpacing(listItem.gap, removeBegin = true)
        }

        private fun bindPromotionsPager(
            screen: HomeScreen,
            binding: CounterItemBinding,
            adapter: ItemAdapter<*>,
            position: Int,
            item: DefaultMarginsItem
        ) {
            val pager = binding.pager
            // Two pages on each side of the current page are kept offscreen.
            pager.offscreenPageLimit = 2
            // Whatever this holder's item, the pager shows ordersAdapter, and
            // ActiveOrdersPageListener is added only on the first attach.
            if (pager.adapter != screen.ordersAdapter) {
                pager.adapter = screen.ordersAdapter
                pager.j(ActiveOrdersPageListener(screen))
            }

            // A fresh 8 dp margin transformer is set on each bind.
            pager.setPageTransformer(MarginPageTransformer(dpToPx(8)))
        }

        private fun applyBlockMargins(
            binding: AdvertItemBinding,
            item: ItemSpacing
        ) {
            val container = binding.root
            // The cast requires a parent that gives MarginLayoutParams and throws otherwise;
            // assigning layoutParams back makes the view apply the new margins.
            with(container.layoutParams as ViewGroup.MarginLayoutParams) {
                bottomMargin = item.bottomMargin
                topMargin = item.topMargin
                container.layoutParams = this
            }
        }

        private fun bindUpdateBanner(
            screen: HomeScreen,
            binding: SectionSpacingBinding,
            adapter: ItemAdapter<*>,
            position: Int,
            item: DefaultSpacingItem
        ) {
            binding.root.setOnClickListener {
                onUpdateAppClick(screen, it)
            }
        }
    }

    /**
     * A logged-out user gets null straight away, without switching context or calling the
     * repository.
     */
    private suspend fun fetchDataIfLoggedIn() = if (!settings().isLoggedIn()) {
        null
    } else {
        withContext(f0_2.b()) {
            repository().fetchData()
        }
    }

    /**
     * A logged-out user gets a count of 0; otherwise the count is the size of the loaded list, and
     * a null list also counts as 0.
     */
    private suspend fun loadActiveOrdersCount() {
        withContext(f0_2.c()) {
            val deferred = if (settings().isLoggedIn()) {
                startAsync { repository().loadActiveOrders() }
            } else {
                null
            }
            val orders = deferred?.await()
            updateActiveOrdersCount(orders?.size ?: 0)
        }
    }

    private fun logBlocksShown(elements: List<ItemSpacing>) {
        for (item in elements) {
            // DefaultMarginsItem and any AdapterBlock whose itemId is not listed here log nothing.
            when (item) {
                is AdapterBlock -> when (item.itemId) {
                    R.string.home_block_useful_products -> logEvent("block usefulproducts view")
                    R.string.home_block_seasonal -> logEvent("block seasonal view")
                    R.string.home_block_kit -> logEvent("block kit view")
                    R.string.home_block_might_need -> logEvent("block mightneeding view")
                    R.string.home_block_ordered_products -> logEvent("block orderedproducts view")
                    R.string.home_block_partners -> logEvent("block partners view")
                    R.string.home_block_source -> logEvent("block source view")
                    // The square cards block is recognised by itemId 0.
                    0 -> logEvent("block square cards view")
                }
                is BannerReferralBlock -> logEvent("block Share promocode view")
                is DefaultSpacingItem -> logEvent("block update_banner view")
                is LargeSpacingItem -> logEvent("block talvira_info view")
            }
        }
    }

    /**
     * Only the square cards strip is tracked, and "from" is ignored. Cards after the last logged
     * index through "to" are logged. For example, with 2 stored and to = 5,
     * indices 3, 4 and 5 are logged and 5 is stored.
     */
    private fun onItemsShown(adapter: ItemAdapter<*>, from: Int, to: Int) {
        // Reports from any other adapter are ignored.
        if (adapter == squareCardsAdapter) {
            // The field is read once into a local, so the range and the guard use the same
            // starting value even if the field changes during the loop.
            val lastShown = lastShownSquareCard
            // A report whose to is at or below the stored index logs nothing, so scrolling back
            // never logs a card twice.
            if (lastShown < to) {
                lastShownSquareCard = to
                for (index in IntRange(lastShown + 1, to)) {
                    logEventWithParams(
                        "square cards view",
                        "card" to squareCardsAdapter.items[index].name
                    )
                }
            }
        }
    }

    private fun onListScrolled(adapter: ItemAdapter<*>) {
        // The first matching adapter wins; squareCardsAdapter and ordersAdapter are not listed, so
        // their scrolls log nothing.
        if (adapter == kitAdapter) {
            // Scrolling the kit carousel logs "Kit view".
            logEvent("Kit view")
        } else if (adapter == orderedProductsAdapter) {
            logEvent("Ordered products scroll")
        } else if (adapter == seasonalProductsAdapter) {
            logEvent("Seasonal products scroll")
        } else if (adapter == usefulProductsAdapter) {
            logEvent("UsefulProducts products scroll")
        } else if (adapter == mightNeedingAdapter) {
            logEvent("MightNeeding products scroll")
        } else if (adapter == partnersAdapter) {
            logEvent("Partners scroll")
        } else if (adapter == promotionsAdapter) {
            logEvent("Promotions scroll")
        } else if (adapter == pressAdapter) {
            logEvent("PressList scroll")
        }
    }

    /**
     * Loads the blocks inside a coroutine, then passes the result to showBlocks.
     */
    private fun reloadBlocks() {
        runCoroutine {
            showBlocks(loadBlocks())
        }
    }

    /**
     * Its name is logged as the "card" parameter of the square card view event.
     */
    interface NamedItem {
        val name: String
    }

    /**
     * Margins are in pixels, converted by dpToPx when each item is created; applyBlockMargins
     * copies them onto the block's root view.
     */
    private interface ItemSpacing {
        val topMargin: Int
        val bottomMargin: Int
    }

    /**
     * Same 8 dp top and 16 dp bottom margins as DefaultSpacingItem; the two types are told apart
     * by type checks, not by their values.
     */
    private class DefaultMarginsItem : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(16)
    }
    /**
     * The only block type with an 8 dp bottom margin instead of 16 dp.
     */
    private class LargeSpacingItem : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(8)
    }
    private class DefaultSpacingItem : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(16)
    }

    /**
     * As a data class, two banners with equal text are equal.
     */
    private data class BannerReferralBlock(val text: CharSequence) : ItemSpacing {
        override val topMargin = dpToPx(8)
        override val bottomMargin = dpToPx(16)
    }

    /**
     * Wraps an ApiPromotionSummary so it can be used as a ListItem.
     */
    private data class PromotionItem(val promotion: ApiPromotionSummary) : ListItem
}

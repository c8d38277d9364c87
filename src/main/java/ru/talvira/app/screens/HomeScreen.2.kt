/*
 * Builds the home screen's scrolling content from three BlockAdapter instances, each mapping item
 * classes to view-binding presenters: a main block list, a row of service and action entries, and
 * a row of promotions that ends in a "more" entry. Every tap handler logs an analytics event first
 * and then opens a details screen, a URL or the item's own click lambda. Scrolling the service row
 * scrolls the main list to its first nested list of type 0. Announcement sheets pass three gates
 * before they appear: the app-state enabled flag, a time-based suppression window, and the IDs
 * already read or already shown.
 */
package ru.talvira.app.screens

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binders.CartBinder
import binders.ItemBinder
import contracts.Refreshable
import contracts.TabHost
import databinding.ActionItemBinding
import databinding.BannerReferralBinding
import databinding.DefaultMarginsBinding
import databinding.DefaultSpacingBinding
import databinding.HomeScreenBinding
import databinding.LargeSpacingBinding
import databinding.MoreItemBinding
import databinding.NestedListBinding
import databinding.PromotionItemBinding
import databinding.ReadingLinkItemBinding
import databinding.ServiceItemBinding
import images.loadImage
import items.AdapterItem
import java.time.ZonedDateTime
import recycler.BlockAdapter
import recycler.ItemAdapter
import recycler.ScrollCallback
import res.Integers
import res.Strings
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.promotions.PromotionDetailsScreen
import ui.dp
import ui.setBadge
import ui.textOrHide

class HomeScreen : AHomeScreen<HomeScreenBinding>(), Refreshable, TabHost {

    @Volatile private var announceSheet: AnnounceV2BottomSheet.Announcement? = null
    @Volatile private var activeTab: Int = 0
    private var cachedItems: List<Any>? = null

    private val eventsBinder = ItemBinder(this)
    private val cartBinder = CartBinder(this)
    private val favoriteBinder = ItemBinder(this)

    /**
     * The three binders are declared above this line, so they are already constructed when
     * buildBlocksAdapter calls their presenter methods during field initialisation; moving these
     * adapter fields above the binders would hand the builders uninitialised binders.
     */
    private val adapter = buildBlocksAdapter()
    private val bannerRow = buildBannersAdapter()
    private val favoritesRow = buildSectionsAdapter()
    /**
     * Lives only as long as this screen instance; it stops the same announcement from opening
     * twice even before app state records it as read.
     */
    private var shownAnnounceIds = HashSet<Long>()

    /**
     * As a data class it compares by text alone, because the margins are declared in the body and
     * not in the constructor.
     */
    private data class BannerReferralBlock(val text: CharSequence) : ItemSpacing {
        override val topMargin = dp(8)
        override val bottomMargin = dp(16)
    }

    /**
     * Vertical margins in pixels, converted from dp when each item is created; only
     * LargeSpacingItem uses 8/8, the others use 8/16.
     */
    private interface ItemSpacing {
        val topMargin: Int
        val bottomMargin: Int
    }

    companion object

    /**
     * Data-class equality compares the onClick lambda, so two items are equal only when they hold
     * the same lambda instance.
     */
    private data class MoreItem(val onClick: () -> Unit) : AdapterItem

    /**
     * A plain class, so any two instances are unequal and equality means identity.
     */
    private class DefaultSpacingItem : ItemSpacing {
        override val topMargin = dp(8)
        override val bottomMargin = dp(16)
    }

    private data class PromotionItem(val promotion: ApiPromotionSummary) : AdapterItem

    private class DefaultMarginsItem : ItemSpacing {
        override val topMargin = dp(8)
        override val bottomMargin = dp(16)
    }

    private class LargeSpacingItem : ItemSpacing {
        override val topMargin = dp(8)
        override val bottomMargin = dp(8)
    }

    private fun onPartnerTap(summary: ApiPartnerSummary) {
        trackEvent("Partner tap", "name" to summary.title)
        openScreen(PartnerDetailsScreen().withPartner(summary.partnerId))
    }

    private fun scrollRecycler(view: RecyclerView, position: Int) {
        view.G1(position)
    }

    private fun buildReadingLinksAdapter(): BlockAdapter {
        return BlockAdapter(
            BlockAdapter.simple<ReadingLinkItemBinding, ApiReadingLink>(ReadingLinkItemBinding::inflate) { _, _, item ->
                pressImage.loadImage(item.image)
                description.text = item.description
                root.setOnClickListener {
                    trackEvent("Source tap", "link" to item.url)
                    openUrl(item.url)
                }
            }
        )
    }

    /**
     * Gates are checked in order: suppression first, then read or already-shown IDs. The ID is
     * recorded before the sheet is shown, so a second call with the same announcement returns
     * early.
     */
    private fun showAnnounceAnnouncement(announcement: AnnounceV2BottomSheet.Announcement) {
        if(isAnnounceSuppressed()) return
        val announceId = announcement.announce.announceId
        if(announceId in appState().readAnnounceIds() || announceId in shownAnnounceIds) return
        shownAnnounceIds.add(announceId)
        trackEvent("announce popup view", "announce_id" to announceId)
        showBottomSheet(AnnounceV2BottomSheet(this, announcement))
    }

    /**
     * Overlay and main content are always set to opposite visibility, so exactly one of them is
     * visible.
     */
    private fun setLoading(loading: Boolean) {
        binding.loadingOverlay.root.isVisible = loading
        binding.mainContent.isVisible = !loading
    }

    private fun adapterFactoryFor(vararg eventParams: Pair<String, Any?>): BlockAdapter = adapterFactory().createAdapter(
        arrayOf(
            ItemAdapter.presenterOf<MoreItemBinding, MoreItem>(MoreItemBinding::inflate) { _, _, item ->
                root.setOnClickListener { item.onClick() }
            }
        )
    ) {
        // Spreads the vararg into a new array each time the lambda runs, so the event parameters
        // are the ones passed to adapterFactoryFor.
        arrayOf(*eventParams)
    }

    /**
     * Promotions use promotionId as their stable ID; every MoreItem uses the fixed ID 1L.
     */
    private fun buildSectionsAdapter(): BlockAdapter {
        return BlockAdapter(
            ItemAdapter.presenterOf<PromotionItemBinding, PromotionItem>(
                PromotionItemBinding::inflate, { promotion.promotionId }
            ) { _, _, item ->
                val summary = item.promotion
                promotionImage.loadImage(summary.partner.image, 0, 0)
                // Uses the short title when it is non-null and falls back to the full title
                // otherwise.
                promotionTitle.text = summary.titleShort ?: summary.title
                promotionPeriod.textOrHide {
                    it.getString(Strings.promotionPeriod, summary.startDate, summary.endDate)
                }
                root.setOnClickListener {
                    trackEvent("Promotion tap", "name" to summary.title)
                    openScreen(PromotionDetailsScreen().withPromotion(summary.promotionId))
                }
            },
            ItemAdapter.presenterOf<MoreItemBinding, MoreItem>(MoreItemBinding::inflate, { 1L }) { _, _, item ->
                root.setOnClickListener { item.onClick() }
            }
        )
    }

    /**
     * Returns true while the stored suppression time plus the configured delay is still in the
     * future. For example, with a delay of 30 minutes and a stored time of 10:00, a check at 10:15
     * returns true, and a check at 10:30 or later returns false.
     */
    private fun isAnnounceSuppressed(): Boolean {
        // When announcements are disabled this reports "suppressed", so the caller shows no
        // announcement sheet.
        if(!appState().isAnnounceEnabled()) return true
        // A missing suppression time also counts as suppressed, so no sheet is shown until app
        // state holds a value.
        val lastSeen = appState().announceSuppressedUntil() ?: return true
        return lastSeen.plusMinutes(resources.getInteger(Integers.announceDelayMinutes).toLong()).isAfter(ZonedDateTime.now())
    }

    private fun buildBannersAdapter(): BlockAdapter {
        return BlockAdapter(
            ItemAdapter.presenterOf<ServiceItemBinding, ServiceEntry>(ServiceItemBinding::inflate, ServiceEntry::id) { _, _, item ->
                title.textOrHide(item.titleProvider)
                icon.setImageResource(item.iconResId)
                count.setBackgroundResource(item.counterBackground)
                count.setBadge(item.indicatorText, true)
                root.setOnClickListener {
                    // The event name is built from the entry name, so an entry named "Cart" logs
                    // "Cart tap" together with its own eventParams.
                    trackEventWithParams(item.name + " tap", item.eventParams)
                    item.onClick()
                }
            },
            ItemAdapter.presenterOf<ActionItemBinding, ActionEntry>(ActionItemBinding::inflate, ActionEntry::id) { _, _, item ->
                title.text = item.title
                subtitle.text = item.subtitle
                root.setOnClickListener {
                    trackEventWithParams(item.name + " tap", item.eventParams)
                    item.onClick()
                }
            }
        ).apply {
            // Every scroll of this row runs refreshTopBlock against the main adapter.
            setOnScroll(ScrollCallback { refreshTopBlock() })
        }
    }

    // Updates the first nested list block of type 0 in the main adapter.
    private fun refreshTopBlock() {
        // indexOfFirst returns -1 when no nested list of type 0 exists; the check below then skips
        // scrolling.
        val index = adapter.items().indexOfFirst { it is NestedListBlock && it.type == 0 }
        if(index >= 0) {
            adapter.scrollTo(index)
        }
    }

    /**
     * Forces a reload and clears the pull-to-refresh spinner in the completion callback.
     */
    private fun SwipeRefreshLayout.refreshHome() = reloadContent(force = true) { isRefreshing = false }

    /**
     * Each presenter pairs an item class with its layout, and the ID lambdas give stable IDs to
     * the spacing, banner and nested-list items; the three binder presenters are inserted between
     * them.
     */
    private fun buildBlocksAdapter(): BlockAdapter {
        return BlockAdapter(
            ItemAdapter.presenterOf<BannerReferralBinding, BannerReferralBlock>(
                BannerReferralBinding::inflate, { bannerReferralId() }
            ) { itemAdapter, position, item -> bindBannerReferral(itemAdapter, position, item) },
            ItemAdapter.presenterOf<DefaultMarginsBinding, DefaultMarginsItem>(
                DefaultMarginsBinding::inflate, { defaultMarginsId() }
            ) { itemAdapter, position, item -> bindDefaultMargins(itemAdapter, position, item) },
            ItemAdapter.presenterOf<NestedListBinding, NestedListBlock>(
                NestedListBinding::inflate, { nestedListId() }
            ) { itemAdapter, position, item -> bindNestedList(itemAdapter, position, item) },
            eventsBinder.presenter(),
            cartBinder.buildAdvertItemPresenter { bindAdvertItem(it) },
            favoriteBinder.presenter(),
            ItemAdapter.presenterOf<DefaultSpacingBinding, DefaultSpacingItem>(
                DefaultSpacingBinding::inflate, { defaultSpacingId() }
            ) { itemAdapter, position, item -> bindDefaultSpacing(itemAdapter, position, item) },
            ItemAdapter.presenterOf<LargeSpacingBinding, LargeSpacingItem>(
                LargeSpacingBinding::inflate, { largeSpacingId() }
            ) { itemAdapter, position, item -> bindLargeSpacing(itemAdapter, position, item) }
        )
    }
}

/*
 * Builds the home screen's main feed as one RecyclerView of mixed blocks: banners, horizontal
 * product lists, advert pagers, an orders pager and a promotion item, each drawn by its own
 * presenter inside a single ListHolderRecyclerViewAdapter. A horizontal list block carries a
 * ListSource, and adapterFor maps it to one of the child adapters the screen holds, so a nested
 * list keeps the same adapter across rebinds. Loaded data goes straight into those child adapters
 * through the on…Loaded methods. Taps on search, chat, barcode and banners log events and open
 * screens through the inherited navigation.
 */
package ru.talvira.app.screens

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemHomeScreenOrdersBlockBinding
import ru.talvira.app.databinding.ItemHomeScreenV2BannerReferralBinding
import ru.talvira.app.databinding.ItemHomeScreenV2BannerUpdateBinding
import ru.talvira.app.databinding.ItemHomeScreenV2HorizontalListBlockBinding
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.OutlinePresets
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.adapters.trackScroll
import ru.talvira.app.utils.adapters.trackVisibleItemsRange
import ru.talvira.app.utils.bindText
import unnamed.dpToPx
import ru.talvira.app.utils.openStorePage
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.widgets.AdvertsBlockInListController
import ru.talvira.app.widgets.AdvertsGroupBlockInListController

class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(), IOrderCountsAware, IRemindersAware {
    /**
     * Read only through fakeViewModel(), which takes .value and so resolves it on first access.
     */
    private val viewModel: Lazy<FakeViewModel>
    private val topAdvertsBlock: AdvertsBlockInListController
    private val advertsGroupBlock: AdvertsGroupBlockInListController
    private val advertsBlock: AdvertsBlockInListController
    /**
     * Main feed adapter; notifyHeadersChanged searches its items to find the block to rebind.
     */
    private val advertsAdapter: AListRecyclerViewAdapter<Block>
    private val medicalKitsAdapter: ListRecyclerViewAdapter<Any>
    private val usefulForYouAdapter: ListHolderRecyclerViewAdapter<Any>
    private val orderedProductsAdapter: ListHolderRecyclerViewAdapter<Any>
    private val seasonalProductsAdapter: ListHolderRecyclerViewAdapter<Any>
    private val canBeUsefulProductsAdapter: ListHolderRecyclerViewAdapter<Any>
    private val pressListAdapter: ListRecyclerViewAdapter<Any>
    private val partnersAdapter: ListRecyclerViewAdapter<Any>
    private val promotionsAdapter: ListHolderRecyclerViewAdapter<Any>
    private val headersAdapter: ListHolderRecyclerViewAdapter<Any>
    private val moreProductsAdapter: ListRecyclerViewAdapter<Any>

    /**
     * Marker type for every main-feed item; the presenters in buildMainAdapter are chosen by each
     * item's concrete type.
     */
    private interface Block

    private class UpdateBannerBlock : Block

    /**
     * A single instance, so updateListClipping can test for it by type alone.
     */
    private object OrdersPagerBlock : Block

    /**
     * A data class, so two banners compare equal exactly when their bonusesAmount matches.
     */
    private data class BannerReferralBlock(val bonusesAmount: Int) : Block

    /**
     * Each value maps to exactly one child adapter in adapterFor; that `when` is exhaustive, so a
     * new value needs a branch there. moreProductsAdapter has no value here because only the
     * orders pager uses it.
     */
    private enum class ListSource {
        Headers,
        UsefulProducts,
        CanBeUsefulProducts,
        MedicalKits,
        Partners,
        Promotions,
        PressList,
        OrderedProducts,
        SeasonalProducts
    }

    companion object

    // Refreshes the headers list block of the main list, if it is present
    private fun notifyHeadersChanged() {
        // indexOfFirst gives -1 when no headers block is present, and only the first match is
        // refreshed.
        val index = advertsAdapter.items.indexOfFirst {
            it is HorizontalListBlock && it.source == ListSource.Headers
        }
        if (index >= 0) {
            advertsAdapter.notifyItemChanged(index)
        }
    }

    private fun isSecondAdvertsBlock(it: Block): Boolean {
        // True only for advert pager blocks whose type is SecondAdverts.
        return it is AdvertPagerBlockBlock && it.type == AdvertPagerBlockBlock.Type.SecondAdverts
    }

    private fun buildMainAdapter(): AListRecyclerViewAdapter<Block> {
        // Banner presenters use the constant id 1L. A horizontal list block uses its titleResId as
        // its id, so a block with titleResId 0 gets id 0.
        return ListHolderRecyclerViewAdapter<Block>(
            CommonRecyclerViewAdapter.presenterOf<BannerReferralBlock, ItemHomeScreenV2BannerReferralBinding>({ 1L }) { _, _, itemData ->
                root.clipToOutline = true
                root.setOnClickListener {
                    logEvent("Share promocode tap", "source" to "promocode banner")
                    openScreen(TargetScreen.SharePersonalPromocode)
                }
                bannerLayout.apply {
                    outlineProvider = OutlinePresets.rounded()
                    clipToOutline = true
                }
                promoCodeBannerAmount.bindText { context ->
                    context.getString(R.string.promo_code_banner_amount, Format.formatNumber(itemData.bonusesAmount))
                }
                // contentLayout has its own listener, so a tap on it removes the referral banners
                // instead of reaching root's share action.
                contentLayout.setOnClickListener { fakeViewModel().removeBannerReferralBlocks() }
            },
            CommonRecyclerViewAdapter.presenterOf<UpdateBannerBlock, ItemHomeScreenV2BannerUpdateBinding>({ 1L }) { _, _, _ ->
                root.setOnClickListener {
                    // Logs the event first, then reports the request, then opens the store page.
                    logEvent("update app tap")
                    onUpdateAppRequested()
                    openStorePage()
                }
            },
            CommonRecyclerViewAdapter.presenterOf<HorizontalListBlock, ItemHomeScreenV2HorizontalListBlockBinding>({ titleResId.toLong() }) { _, _, itemData ->
                if (itemData.titleResId > 0) {
                    subtitleText.setText(itemData.titleResId)
                }

                footerLayout.apply {
                    isVisible = itemData.titleResId != 0
                    if (itemData.onClick == null) {
                        // Without onClick the footer is made non-clickable rather than losing its
                        // listener, so a listener set by an earlier bind does not fire.
                        isClickable = false
                    } else {
                        setOnClickListener { itemData.onClick.invoke() }
                    }
                }

                seeAll.isVisible = itemData.onClick != null
                recyclerView.apply {
                    val listAdapter = adapterFor(itemData.source)
                    // Swapping only on change means scroll tracking and the animator reset only
                    // when the source differs. Clearing the listeners before adding keeps rebinds
                    // from stacking duplicate visibility and scroll trackers.
                    if (adapter != listAdapter) {
                        adapter = listAdapter
                        clearOnScrollListeners()
                        addOnScrollListener(listAdapter.trackVisibleItemsRange(TrackVisibleItems.Range.FullFull, ::onListElementShown))
                        addOnScrollListener(listAdapter.trackScroll(::onListScrolled))
                        itemAnimator = null
                    }

                    // Every decoration is removed on each bind, so the gap from a previously bound
                    // block does not stack with this block's gap.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addSpaceDivider(itemData.gap, horizontal = true)
                }

                itemData.background.bind(this)
            },
            topAdvertsBlock.buildAdvertItemPresenter {
                root.setBackgroundResource(it.backgroundResId)
                root.updatePadding(top = 16.dpToPx, bottom = it.bottomPadding)
            },
            advertsGroupBlock.buildAdvertItemPresenter {
                root.setBackgroundResource(it.backgroundResId)
                root.updatePadding(top = 0, bottom = ListAppearance.dim20)
            },
            advertsBlock.buildAdvertItemPresenter {
                root.setBackgroundResource(it.backgroundResId)
                root.updatePadding(top = 0, bottom = ListAppearance.dim20)
            },
            CommonRecyclerViewAdapter.presenterOf<OrdersPagerBlock, ItemHomeScreenOrdersBlockBinding>({ 1L }) { _, _, _ ->
                ordersPager.apply {
                    // Keeps two pages on each side of the current page created.
                    offscreenPageLimit = 2
                    // The adapter is assigned once per view, and the page callback is registered
                    // only with that assignment, so rebinding does not pile up callbacks.
                    if (adapter != moreProductsAdapter) {
                        adapter = moreProductsAdapter
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
                    }

                    // Set on every bind, this replaces the previous transformer and puts 8dp
                    // between pages.
                    setPageTransformer(MarginPageTransformer(8.dpToPx))
                }
            },
            CommonRecyclerViewAdapter.presenterOf(::talviraPromoId, ::bindSelfPromotion)
        )
    }

    /**
     * Returns stored instances, so a given source always yields the same adapter object, which the
     * horizontal list presenter's `adapter != listAdapter` check relies on.
     */
    private fun adapterFor(source: ListSource): CommonRecyclerViewAdapter<*> {
        return when (source) {
            ListSource.UsefulProducts -> usefulForYouAdapter
            ListSource.SeasonalProducts -> seasonalProductsAdapter
            ListSource.MedicalKits -> medicalKitsAdapter
            ListSource.CanBeUsefulProducts -> canBeUsefulProductsAdapter
            ListSource.OrderedProducts -> orderedProductsAdapter
            ListSource.Partners -> partnersAdapter
            ListSource.PressList -> pressListAdapter
            ListSource.Headers -> headersAdapter
            ListSource.Promotions -> promotionsAdapter
        }
    }

    private fun fakeViewModel(): FakeViewModel = viewModel.value

    private fun onSearchFocus(view: View, hasFocus: Boolean) {
        // Only gaining focus opens search; losing focus is ignored.
        if (hasFocus) openScreen(TargetScreen.search())
    }

    private fun onSearchTap(view: View) {
        // Both branches open the same screen; only the logged event name depends on the
        // experiment.
        if (experiments().isTestB) {
            logEvent("search tap (test B)")
        } else {
            logEvent("search tap")
        }
        openScreen(TargetScreen.search())
    }

    private fun onChatTap(view: View) {
        navigationHelper.openScreen(TargetScreen.Chat(TargetScreen.Chat.Source.Home))
    }

    private fun onBarcodeTap(view: View) {
        logEvent("barcode tap")
        openScreen(TargetScreen.ProductScan)
    }

    // The list is clipped to its outline unless it starts with the orders pager
    private fun updateListClipping(view: RecyclerView, list: List<Block>) {
        // For [OrdersPagerBlock, …] this is false. For an empty list firstOrNull is null, which is
        // not OrdersPagerBlock, so it is true.
        view.clipToOutline = list.firstOrNull() !is OrdersPagerBlock
    }

    private fun onRefresh() {
        fakeViewModel().refresh()
    }

    private fun applyScreenState(binding: ScreenHomeV2Binding, state: ScreenState) {
        // Loading is matched as a single value; Content is type-checked and passed on with its
        // data.
        when (state) {
            ScreenState.Loading -> binding.showLoading()
            is ScreenState.Content -> binding.showContent(state)
        }
    }

    private fun onMedicalKitsLoaded(list: List<Any>) {
        // This adapter is shared by any horizontal list block with source MedicalKits, so the
        // items set here are what that nested list shows.
        medicalKitsAdapter.items = list
    }

    private fun onUsefulProductsLoaded(list: List<Any>) {
        // Replaces the items of the adapter used by UsefulProducts list blocks.
        usefulForYouAdapter.items = list
    }

    private fun onOrderedProductsLoaded(list: List<Any>) {
        // Replaces the items of the adapter used by OrderedProducts list blocks.
        orderedProductsAdapter.items = list
    }

    private fun onSeasonalProductsLoaded(list: List<Any>) {
        // Replaces the items of the adapter used by SeasonalProducts list blocks.
        seasonalProductsAdapter.items = list
    }

    private fun onCanBeUsefulProductsLoaded(list: List<Any>) {
        // Replaces the items of the adapter used by CanBeUsefulProducts list blocks.
        canBeUsefulProductsAdapter.items = list
    }

    private fun onPressListLoaded(list: List<Any>) {
        // Replaces the items of the adapter used by PressList list blocks.
        pressListAdapter.items = list
    }
}

/*
 * Shows promotions as a paged vertical list, with an optional banner block as the first row.
 * listController fetches pages through App.rpc and feeds listAdapter, which draws both
 * PromotionItem rows and the banner row. Only for the first page, transformLoadedData also fetches
 * banners, hands them to bannerContainer and puts the PromotionListBanners marker in front. The
 * controller's loading state drives the full-screen spinner, the pull-to-refresh indicator and
 * error notices. bannerContainer is attached to the adapter in onResume and its listener is
 * removed in onPause, so those two calls come in pairs.
 */
package ru.talvira.app.screens.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemPromotionV2HorisontalBinding
import ru.talvira.app.databinding.ScreenPromotionListBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.ALoadableListController.LoadingState
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.PagedLoadableListController
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import ru.talvira.app.widgets.AdvertsBlockController
import unnamed.MainTab
import unnamed.PromotionItem
import unnamed.PromotionListBanners
import unnamed.dpToPx

class PromotionListScreen : AppScreen<ScreenPromotionListBinding>(
    ScreenPromotionListBinding::class.java,
    Screen.PromotionList,
    false,
    group = ScreenGroup.Home
) {
    override val presentationMode: MainTab = MainTab.Home

    /**
     * Lazy, so bannerContainer, which is declared further down, is already set when the adapter is
     * first built. Each row is either the banner marker or a PromotionItem keyed by its
     * promotionId.
     */
    private val listAdapter by lazy {
        ListRecyclerViewAdapter<Any>(
            bannerContainer.buildAdvertItemPresenter(),
            presenterOf<PromotionItem, ItemPromotionV2HorisontalBinding>({ promotion.promotionId }) { _, _, item ->
                bindPromotion(this, item.promotion)
            }
        )
    }

    /** promotions.Get page by page; the banners, when there are any, head the first page. */
    private val listController by lazy {
        // The key lambda returns null for the banner marker, so only promotion rows get an id.
        // Pages hold 30 items, and a null answer from promotions stays null after map.
        object : PagedLoadableListController<Any>(
            this, listAdapter, { (it as? PromotionItem)?.promotion?.promotionId }, pageSize = 30,
            doLoad = { page, pageSize -> App.rpc.promotions(null, page, pageSize)?.map(::PromotionItem) }
        ) {
            override suspend fun transformLoadedData(currentlyLoaded: Int, data: List<Any>): List<Any> {
                // Banners are fetched only when currentlyLoaded is 0, which is the first page of a
                // fresh load. Every later page passes through unchanged.
                if (currentlyLoaded != 0) return data
                val banners = App.rpc.getBanners(BannerType.AppsPromotionsListBanner).orEmpty()
                bannerContainer.setBanners(banners)
                // Example: 30 promotions and at least one banner give 31 rows, with the marker at
                // index 0. With no banners the 30 rows stay as they are.
                return if (banners.isEmpty()) data else listOf<Any>(PromotionListBanners) + data
            }
        }
    }

    /**
     * The marker passed here is the same object that transformLoadedData puts into the list.
     */
    private val bannerContainer = AdvertsBlockController<Any, PromotionListBanners>(PromotionListBanners, BannerType.AppsPromotionsListBanner, this)

    override fun setupBinding(binding: ScreenPromotionListBinding, inflater: LayoutInflater) {
        binding.appBarLayout.applyUiPaddingToView(activity as MainUI?)
        val list = binding.recyclerView
        list.applyBottomPadding()

        binding.toolbarBackButton.root.setOnClickListener { goBack() }
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = listAdapter
        list.addItemDecoration(SpaceDividerItemDecoration(RecyclerView.VERTICAL, dpToPx(16)))
        listController.bindRecyclerView(list)
        // Pull-to-refresh and a deferred resume both load the list again from its first page.
        binding.swipeRefresh.setOnRefreshListener { listController.reload() }
    }

    override fun onBindingReady(binding: ScreenPromotionListBinding, savedInstanceState: Bundle?) {
        listController.loadingStateLiveData.observe(viewLifecycleOwner) { showProgress(binding, it) }
    }

    private fun showProgress(binding: ScreenPromotionListBinding, state: LoadingState) {
        // The full-screen indicator shows only for the initial load, and only while the swipe
        // spinner is not already showing, so a pull never shows two spinners.
        binding.loadingIndicator.root.visibility =
            if (state == LoadingState.InitialLoadState && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
        // Both outcomes of a page load end the swipe spinner, and an error also raises a notice.
        if (state == LoadingState.PageLoaded || state == LoadingState.PageLoadError) binding.swipeRefresh.isRefreshing = false
        if (state == LoadingState.PageLoadError) showErrorNotification()
    }

    private fun bindPromotion(binding: ItemPromotionV2HorisontalBinding, summary: ApiPromotionSummary) {
        App.imageHelper.loadImage(binding.promotionImage, summary.partner.image)
        // A missing short title falls back to the full one.
        binding.promotionTitle.text = summary.titleShort ?: summary.title
        binding.promotionPeriod.text = getString(R.string.promotion_dates, summary.startDate, summary.endDate)
        binding.root.setOnClickListener {
            logEvent("Promotion tap", "name" to summary.title)
            navigateTo(TargetScreen.PromotionDetails(summary.promotionId), null)
        }
    }

    override fun onDeferredResume() {
        listController.reload()
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachMainAdapter in onResume.
        bannerContainer.unregisterListener()
    }

    override fun onResume() {
        super.onResume()
        // The first showing loads the list; a deferred resume reloads it.
        if (listController.isFirstPageFlag && !listController.isLoading) listController.reload()
        bannerContainer.attachMainAdapter(listAdapter)
    }

}

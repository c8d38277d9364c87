package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.storable.ReviewCounts
import ru.talvira.app.screens.AppScreen
import unnamed.APage
import unnamed.AppPreferences
import unnamed.BundleFieldUtils
import unnamed.CancelReason
import unnamed.CoroutineBuilders
import unnamed.DispatchingCallback
import unnamed.ItemList
import unnamed.MainTab
import unnamed.NavigationSection
import unnamed.PendingTask
import unnamed.PharmacyReviewConfig
import unnamed.PharmacyReviewsPage
import unnamed.ProductReviewConfig
import unnamed.ProductReviewsPage
import unnamed.ReloadAction
import unnamed.ReviewCountsType
import unnamed.ReviewItem
import unnamed.ReviewTarget
import unnamed.ReviewsHost
import unnamed.ReviewsLazyValue
import unnamed.ScreenId
import unnamed.SegmentLoader
import unnamed.ServiceLocator
import unnamed.SuspendLambdaWorker
import unnamed.TabLayoutMediator
import unnamed.TabsPagerBinding
import unnamed.UserReviewsClickListener
import unnamed.applyWindowInsets

class UserReviewsScreen : AppScreen<TabsPagerBinding>(TabsPagerBinding::class.java, ScreenId.UserReviewList, section = NavigationSection.Menu), ReviewsHost {

    override val presentationMode: MainTab get() = MainTab.Menu

    val productPage: ProductReviewConfig by lazy(ReviewsLazyValue(this, 0))
    val pharmacyPage: PharmacyReviewConfig by lazy(ReviewsLazyValue(this, 1))
    val pagesAdapter: ItemList by lazy(ReviewsLazyValue(this, 2))

    /**
     * This is volatile because coroutines may write it off the main thread.
     */
    @Volatile var repliesCounters: ApiNewRepliesCounters? = null
    var currentReviewCounts: ReviewCounts? = null
    var pendingJob: PendingTask? = null
    var pendingTab: ReviewTarget? = null

    // Drops the page's load callback once it has no review items
    fun onLoadDone(page: APage) {
        if (page.content.adapter().items.count { it is ReviewItem } == 0) {
            page.setLoadCallback(null)
        }
    }

    fun currentPage(): APage {
        // The pager position indexes into pagesAdapter, so this throws while no pages are set.
        return pagesAdapter.items[requireBinding().pager.currentItem] as APage
    }

    fun refreshPage(page: APage) {
        // Only the visible page hides the spinner; the adapter slot is found by identity.
        if (page == currentPage()) {
            setLoadingVisible(false)
            val adapter = pagesAdapter
            adapter.forEachIndexed { index, item ->
                if (page === item) {
                    adapter.refreshItem(index)
                }
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        val root = requireBinding().progress.root
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showPages(counters: ApiNewRepliesCounters, counts: ReviewCounts?) {
        // Pages are rebuilt when the counters changed or none exist yet; both adapters are emptied
        // first so stale reviews never show.
        if (repliesCounters != counters || pagesAdapter.items.isEmpty()) {
            productPage.adapter().setItems(emptyList())
            val pharmacyAdapter = pharmacyPage.adapter()
            pharmacyAdapter.items = emptyList()
            pharmacyAdapter.refresh()
            // The list order sets the tab order: pharmacies first, then products.
            pagesAdapter.setItems(
                listOf<APage>(
                    PharmacyReviewsPage(this, ReviewTarget.Pharmacies, pharmacyPage, R.string.pharmacy_reviews_title, "pharmacy", counters.pharmacyReviews, 2131820586),
                    ProductReviewsPage(this, ReviewTarget.Product, productPage, R.string.product_reviews_title, "product", counters.productReviews, 2131820587)
                )
            )
        }
        // A requested tab wins; otherwise open the first tab that has reviews
        var target = pendingTab
        if (target == null) {
            target = if (counts != null) {
                if (counts.pharmacies > 0) {
                    ReviewTarget.Pharmacies
                } else if (counts.products > 0) {
                    ReviewTarget.Product
                } else {
                    null
                }
            } else {
                null
            }
        }
        // A requested tab is honoured once.
        pendingTab = null
        if (target != null) {
            requireBinding().pager.currentItem = pagesAdapter.items.indexOfFirst { (it as APage).target == target }
        }
        val page = currentPage()
        // While the page is still loading, the spinner stays visible and onLoadDone runs later.
        if (page.state.loading) {
            page.setLoadCallback(::onLoadDone)
            return
        }
        setLoadingVisible(false)
    }

    override fun setupBinding(binding: TabsPagerBinding, inflater: LayoutInflater) {
        binding.header.applyWindowInsets(activity as MainUI?)
        binding.back.root.setOnClickListener(UserReviewsClickListener(this, 2))
        binding.pager.apply {
            // Swiping is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = pagesAdapter
            registerOnPageChangeCallback(DispatchingCallback(this@UserReviewsScreen, 6))
        }
        TabLayoutMediator(binding.tabs, binding.pager, SegmentLoader(this, 17)).attach()
    }

    override fun restoreState(bundle: Bundle) {
        val restored = BundleFieldUtils.getModel(bundle, "ReviewsCounts", ReviewCountsType())
        // A missing saved value leaves the current counts untouched rather than nulling them.
        if (restored != null) {
            currentReviewCounts = restored
        }
    }

    override fun saveState(): Bundle? {
        // Counts are saved only when known; otherwise the bundle is empty.
        return Bundle().apply { currentReviewCounts?.let { BundleFieldUtils.putModel("ReviewsCounts", this, it) } }
    }

    override fun onDeferredResume() {
        CoroutineBuilders.launch(screenScope(), ReloadAction(2, null, 3))
    }

    override fun onDetach() {
        super.onDetach()
        // This cancels outstanding work so it cannot touch a detached screen.
        pendingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Without a token, the screen closes with an error before any loading.
        if (!(ServiceLocator.preferences() as AppPreferences).hasToken()) {
            close(CancelReason.Error)
            return
        }
        // With no counts, the first load runs behind the spinner; changed counters trigger a
        // reload; otherwise pages just refresh.
        if (currentReviewCounts == null) {
            setLoadingVisible(true)
            CoroutineBuilders.launchOnce(screenScope(), SuspendLambdaWorker(this, null, 29))
        } else if ((ServiceLocator.preferences() as AppPreferences).lastRepliesCounters != repliesCounters) {
            CoroutineBuilders.launch(screenScope(), ReloadAction(2, null, 4))
            pagesAdapter.refresh()
        } else {
            pagesAdapter.refresh()
        }
    }
}

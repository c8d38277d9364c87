package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiProfileReviewSearch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.PageLoadableListBinding
import ru.talvira.app.databinding.ScreenReviewListBinding as TabsPagerBinding
import ru.talvira.app.model.storable.ReviewCounts
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen as ScreenId
import ru.talvira.app.screens.ScreenGroup as NavigationSection
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putObjectToBundle
import unnamed.APage
import unnamed.CancelReason
import unnamed.MainTab
import unnamed.PharmacyReviewsPage
import unnamed.ProductReviewsPage
import unnamed.ReviewTarget
import unnamed.UserReviewsClickListener

class UserReviewsScreen : AppScreen<TabsPagerBinding>(TabsPagerBinding::class.java, ScreenId.UserReviewList, group = NavigationSection.Menu) {

    override val presentationMode: MainTab get() = MainTab.Menu

    val productPage: ProductOwnReviewPresenter by lazy { ProductOwnReviewPresenter(this) }
    val pharmacyPage: PharmacyOwnReviewPresenter by lazy { PharmacyOwnReviewPresenter(this) }
    /** The pager's pages: each binds its presenter's list and starts loading it on first show. */
    val pagesAdapter: ListRecyclerViewAdapter<APage> by lazy {
        ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.presenterOf<APage, PageLoadableListBinding>({ target.ordinal.toLong() }) { _, _, page ->
                loading.root.visibility = View.GONE
                // A rebuilt page keeps its presenter's adapter but brings a new controller; the old
                // one's paging listener goes, or both would load the next page into the adapter.
                if (list.tag !== page) {
                    list.tag = page
                    list.adapter = page.presenter.adapter
                    list.clearOnScrollListeners()
                    page.controller.bindRecyclerView(list)
                }
                if (page.controller.isFirstPageFlag && !page.loading) page.load()
            }
        )
    }

    /**
     * This is volatile because coroutines may write it off the main thread.
     */
    @Volatile var repliesCounters: ApiNewRepliesCounters? = null
    var currentReviewCounts: ReviewCounts? = null
    var pendingJob: Job? = null
    var pendingTab: ReviewTarget? = null
    var tabChosen = false

    // Drops the page's load callback once it has no review items
    fun onLoadDone(page: APage) {
        if (page.presenter.adapter.data.count { it is ReviewItem<*> } == 0) {
            page.setLoadCallback(null)
        }
    }

    fun currentPage(): APage {
        // The pager position indexes into pagesAdapter, so this throws while no pages are set.
        return pagesAdapter[binding.pager.currentItem]
    }

    fun refreshPage(page: APage) {
        // Only the visible page hides the spinner; the adapter slot is found by identity.
        if (page == currentPage()) {
            setLoadingVisible(false)
            val adapter = pagesAdapter
            adapter.forEachIndexed { index, item ->
                if (page === item) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        val root = binding.loading.root
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showPages(counters: ApiNewRepliesCounters, counts: ReviewCounts?) {
        // Pages are rebuilt when the counters changed or none exist yet; both adapters are emptied
        // first so stale reviews never show.
        if (repliesCounters != counters || pagesAdapter.isEmpty()) {
            productPage.adapter.setData(emptyList())
            val pharmacyAdapter = pharmacyPage.adapter
            pharmacyAdapter.data = emptyList()
            pharmacyAdapter.notifyDataSetChanged()
            // The list order sets the tab order: pharmacies first, then products.
            pagesAdapter.setData(
                listOf<APage>(
                    PharmacyReviewsPage(this, ReviewTarget.Pharmacies, pharmacyPage, R.string.pharmacy_reviews_title, "pharmacy", counters.pharmacyReviews),
                    ProductReviewsPage(this, ReviewTarget.Product, productPage, R.string.product_reviews_title, "product", counters.productReviews)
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
        // The tab is chosen until the counts are in (the first load's or a restored state's); later loads keep the shown tab.
        if (tabChosen) target = null
        if (counts != null) tabChosen = true
        // No smooth scroll: one started before the pager's first layout left the first page shown under the chosen tab.
        if (target != null) {
            binding.pager.setCurrentItem(pagesAdapter.indexOfFirst { it.target == target }, false)
        }
        val page = currentPage()
        // While the page is still loading, the spinner stays visible and onLoadDone runs later.
        if (page.loading) {
            page.setLoadCallback(::onLoadDone)
            return
        }
        setLoadingVisible(false)
    }

    override fun setupBinding(binding: TabsPagerBinding, inflater: LayoutInflater) {
        binding.appBar.applyUiPaddingToView(activity as MainUI?)
        binding.toolbarBack.root.setOnClickListener(UserReviewsClickListener(this, 2))
        binding.pager.apply {
            // Swiping is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = pagesAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pagesAdapter.getOrNull(position)?.let { logEvent("My reviews tab", "tab" to it.eventName) }
                }
            })
        }
        // Tab: the page's title; a badge counts the replies not yet seen.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            val page = pagesAdapter[position]
            tab.setText(page.titleRes)
            if (page.newReplies > 0) tab.orCreateBadge.number = page.newReplies else tab.removeBadge()
        }.attach()
    }

    override fun restoreState(bundle: Bundle) {
        val restored = bundle.getObjectFromBundleByClass("ReviewsCounts", ReviewCounts::class.java)
        // A missing saved value leaves the current counts untouched rather than nulling them.
        if (restored != null) {
            currentReviewCounts = restored
        }
    }

    override fun saveState(): Bundle? {
        // Counts are saved only when known; otherwise the bundle is empty.
        return Bundle().apply { currentReviewCounts?.let { putObjectToBundle("ReviewsCounts", it) } }
    }

    override fun onDeferredResume() {
        // Shown again (back from a review's form): the pages are built anew, so an edited review shows as sent.
        repliesCounters = null
        launchScope().launch { reload() }
    }

    override fun onDetach() {
        super.onDetach()
        // This cancels outstanding work so it cannot touch a detached screen.
        pendingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Without a token, the screen closes with an error before any loading.
        if (!App.localData.isLoggedIn) {
            closeScreen(CancelReason.Error)
            return
        }
        // With no counts, the first load runs behind the spinner; changed counters trigger a
        // reload; otherwise pages just refresh.
        if (currentReviewCounts == null) {
            setLoadingVisible(true)
            if (pendingJob?.isActive != true) pendingJob = launchScope().launch { loadFirst() }
        } else if (App.localData.lastRepliesCounters != repliesCounters) {
            launchScope().launch { reload() }
            pagesAdapter.notifyDataSetChanged()
        } else {
            pagesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * First load: the own review counts, then the reply counters (the stored ones, else
     * profile.NewRepliesCounters); without either the screen closes with an error.
     */
    private suspend fun loadFirst() = coroutineScope {
        val counts = loadReviewCounts()
        // Nothing on the screen is updated once the scope is no longer active.
        if (!isActive) return@coroutineScope
        if (counts == null) {
            onLoadFailed()
            return@coroutineScope
        }
        currentReviewCounts = counts
        val counters = App.localData.lastRepliesCounters ?: App.rpc.loadNewRepliesCounters()?.also { App.localData.lastRepliesCounters = it }
        if (!isActive) return@coroutineScope
        if (counters == null) {
            onLoadFailed()
            return@coroutineScope
        }
        repliesCounters = counters
        showPages(counters, counts)
    }

    /** New reply counters: pages are rebuilt when they changed. */
    private suspend fun reload() {
        val counters = App.rpc.loadNewRepliesCounters() ?: return
        App.localData.lastRepliesCounters = counters
        if (view == null) return
        showPages(counters, currentReviewCounts)
        repliesCounters = counters
    }

    /**
     * The numbers of own product and pharmacy reviews. The API has no count request, so the first
     * page of each own list (profile search) gives them, up to a page.
     */
    private suspend fun loadReviewCounts(): ReviewCounts? = coroutineScope {
        val search = ApiProfileReviewSearch(null, null, null)
        val products = async { App.rpc.getProductReviews(search, 0, APage.PAGE_SIZE) }
        val pharmacies = async { App.rpc.getPharmacyReviews(search, 0, APage.PAGE_SIZE) }
        val productList = products.await() ?: return@coroutineScope null
        val pharmacyList = pharmacies.await() ?: return@coroutineScope null
        ReviewCounts(productList.size, pharmacyList.size)
    }

    private fun onLoadFailed() {
        setLoadingVisible(false)
        showErrorNotification()
        closeScreen(CancelReason.Error)
    }
}

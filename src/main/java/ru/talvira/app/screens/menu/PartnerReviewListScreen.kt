/*
 * Pages through a partner's pharmacy reviews, with a rating summary row and a sort row at the top.
 * The pager is built in init around the adapter of a PharmacyReviewPresenter, and each page
 * request reads the current city, partner and sort when it runs. loadReviews reloads from the
 * first page and, in a separate coroutine, refreshes the summary from the partner record. partner
 * and sort come from saved state; partner is lateinit, so it must be set before anything reads it.
 */
package ru.talvira.app.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPharmacyReviewSearch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemReviewsSortBlockBinding
import ru.talvira.app.databinding.ScreenContentListBinding as PartnerReviewListBinding
import ru.talvira.app.databinding.WidgetPharmacyRatingBlockIconBinding
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.catalog.showBottomSheetSelector
import ru.talvira.app.screens.profile.PharmacyReviewPresenter
import ru.talvira.app.screens.profile.ReviewItem
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getEnum
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.putEnum
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setHtmlText
import ru.talvira.app.widgets.bindPharmacyRatingWithIcon
import unnamed.PartnerReviewItem
import unnamed.PartnerReviewPager
import unnamed.SummaryReviewItem

class PartnerReviewListScreen : AppScreen<PartnerReviewListBinding>(PartnerReviewListBinding::class.java, Screen.PartnerReviewList) {

    /**
     * Set by restoreState and replaced by loadPartnerSummary with newer image, title and rating.
     */
    lateinit var partner: ApiPartnerSummary
    /** The review order: the backend's own (newest first) or by rating. */
    var sort: SortOption = SortOption.DefaultForCustomList

    /** Rows: the partner's rating summary, the sort row, the reviews (the pharmacy review presenter's: rate, reply, report). */
    val reviewsBlock = lazy {
        PharmacyReviewPresenter(
            this,
            presenterOf<SummaryReviewItem, WidgetPharmacyRatingBlockIconBinding> { _, _, item ->
                bindPharmacyRatingWithIcon(partner.title, item.image, item.rating)
            },
            presenterOf<PartnerReviewItem, ItemReviewsSortBlockBinding> { _, _, item ->
                sortTitle.setText(R.string.catalog_sort)
                // Inside this lambda, sort resolves to the row binding's view, not to the screen's
                // sort field; its text comes from the item's sortType.
                sort.setText(item.sortType.titleRes)
                // The selector opens with the row's sort marked as chosen.
                header.setOnClickListener { showSortSelector(item.sortType) }
            },
        ).adapter
    }
    /**
     * Assigned in init.
     */
    val reviewsController: PartnerReviewPager

    init {
        val adapter = reviewsBlock.value
        // pharmacyreviews.Get of the partner's pharmacies in the city, in the chosen order.
        reviewsController = PartnerReviewPager(this, adapter, { (it as? ReviewItem<*>)?.review?.reviewId }) { page, pageSize ->
            val search = ApiPharmacyReviewSearch(App.localData.cityId, partner.partnerId, null, sort.orderBy.text, sort.direction)
            App.rpc.getPharmacyReviews(search, page, pageSize)?.map { ReviewItem(it) }
        }
    }

    fun loadReviews() {
        // The loader is hidden by the reload listener only while the view still exists.
        binding.loading.root.visibility = View.VISIBLE
        reviewsController.reloadWithListener { if (view != null) binding.loading.root.visibility = View.GONE }
        // The summary refresh runs alongside the page reload and does not wait for it.
        launchScope().launch { loadPartnerSummary() }
    }

    /** partners.GetById: a newer rating and logo replace the summary row's. */
    private suspend fun loadPartnerSummary() {
        // When the partner cannot be fetched, the current summary is kept.
        val updated = App.rpc.partnerById(partner.partnerId) ?: return
        // Only image, title and rating are replaced; other summary fields stay as saved.
        partner = partner.copy(image = updated.image, title = updated.title, rating = updated.rating)
        val adapter = reviewsBlock.value
        // Only summary rows are rebuilt from the new rating and image; review and sort rows are
        // kept as they are.
        adapter.setData(adapter.data.map { if (it is SummaryReviewItem) SummaryReviewItem(partner.rating, partner.image) else it })
    }

    /** A new order reloads the list from its first page. */
    private fun showSortSelector(selected: SortOption) {
        // Offers two orders: the default and by rating.
        showBottomSheetSelector(listOf(SortOption.DefaultForCustomList, SortOption.Rating), { this == selected }, { getString(titleRes) }) {
            // The choice is stored before reloading, so the page lambda reads it from the first
            // request on.
            sort = this
            loadReviews()
        }
    }

    override fun setupBinding(b: PartnerReviewListBinding, inflater: LayoutInflater) {
        with(b) {
            appBar.applyUiPaddingToView(activity as MainUI?)
            contentList.applyBottomPadding()
            backButton.root.setOnClickListener { goBack() }
            // Needs partner to be set, as restoreState does before the view is bound.
            emptyText.setHtmlText(emptyText.context.getString(R.string.partner_reviews_title, partner.title), false)
            // A pull reloads the first page and stops the refresh indicator when done.
            swipeRefresh.setOnRefreshListener { reviewsController.reloadWithListener { swipeRefresh.isRefreshing = false } }
        }
        // Bound after the views are set up.
        reviewsController.bindRecyclerView(b.contentList)
    }

    override fun restoreState(state: Bundle) {
        // A missing or unknown value falls back to the default order.
        sort = state.getEnum("Sort", SortOption.DefaultForCustomList)
        // When no partner is saved, partner stays unset.
        state.getObjectFromBundleByClass("Partner", ApiPartnerSummary::class.java)?.let { partner = it }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putEnum("Sort", sort)
        // Reads the lateinit partner, so saving before it is set throws.
        bundle.putObjectToBundle("Partner", partner)
        return bundle
    }

    override fun onDeferredResume() {
        // Deferred resume reloads in every case, with the loader shown.
        loadReviews()
    }

    override fun onResume() {
        super.onResume()
        // A plain resume reloads only when nothing is loaded yet. Deferred resume always
        // reloads.
        if (reviewsController.isFirstPageFlag && !reviewsController.isLoading) loadReviews()
    }
}

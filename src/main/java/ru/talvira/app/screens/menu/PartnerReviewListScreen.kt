package ru.talvira.app.screens.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.BindingFactory
import unnamed.PartnerReviewListBinding
import unnamed.PartnerReviewPager
import unnamed.PartnerReviewsLoader
import unnamed.RefreshAction
import unnamed.ReviewsBlock
import unnamed.ReviewsLoadTask
import unnamed.ReviewsScreenCallback
import unnamed.ReviewsSource
import unnamed.Screen
import unnamed.ScreenClickListener
import unnamed.ScreenLazyFactory
import unnamed.applyBottomInsets
import unnamed.applyToolbarInsets
import unnamed.formatString
import unnamed.getEnum
import unnamed.launchTask
import unnamed.putEnum
import unnamed.putModel
import unnamed.readModel
import unnamed.setHtmlText

class PartnerReviewListScreen : AppScreen<PartnerReviewListBinding>(PartnerReviewListBinding::class.java, Screen.PartnerReviewList) {

    /**
     * Filled in onRestoreState. setupBinding reads partner.title, so the restore must come first.
     */
    lateinit var partner: ApiPartnerSummary
    var sort: ReviewsSource = ReviewsSource.Default

    val reviewsBlock = lazy(ScreenLazyFactory(this, 15))
    val reviewsController: PartnerReviewPager

    /**
     * Reading reviewsBlock here forces its lazy value while the screen is being constructed.
     */
    init {
        val adapter = (reviewsBlock.value as ReviewsBlock).createAdapter()
        reviewsController = PartnerReviewPager(this, adapter, BindingFactory(15), PartnerReviewsLoader(this, null))
    }

    /**
     * Shows the loader and restarts paging before the load task starts.
     */
    fun loadReviews() {
        requireBinding().loadingLayout.root.visibility = View.VISIBLE
        reviewsController.restart(ReviewsScreenCallback(this, 0))
        launchTask(screenScope, ReviewsLoadTask(this, null, 6))
    }

    override fun setupBinding(b: PartnerReviewListBinding, inflater: LayoutInflater) {
        with(b) {
            applyToolbarInsets(topBar, activity as MainUI?)
            applyBottomInsets(recyclerView)
            toolbar.root.setOnClickListener(ScreenClickListener(this@PartnerReviewListScreen, 23))
            setHtmlText(titleView, formatString(titleView.context, 2131953184, partner.title), false)
            refreshLayout.setOnRefreshListener(RefreshAction(18, this@PartnerReviewListScreen, b))
        }
        // The pager is attached to the list after the rest of the view is set up.
        reviewsController.attach(b.recyclerView)
    }

    override fun onRestoreState(bundle: Bundle) {
        // A missing or unknown value falls back to ReviewsSource.Default.
        sort = getEnum(bundle, "Sort", ReviewsSource::class.java.enumConstants) as ReviewsSource? ?: ReviewsSource.Default
        readModel(bundle, "Partner", ApiPartnerSummary::class.java, this::partner, ReviewsScreenCallback(this, 2))
    }

    override fun onSaveState(): Bundle {
        val bundle = Bundle()
        putEnum(bundle, "Sort", sort)
        putModel("Partner", bundle, partner)
        return bundle
    }

    override fun onDeferredResume() {
        loadReviews()
    }

    override fun onResume() {
        super.onResume()
        // A plain resume reloads only when the pager is invalidated. Deferred resume always
        // reloads.
        if (reviewsController.isInvalidated) loadReviews()
    }
}
